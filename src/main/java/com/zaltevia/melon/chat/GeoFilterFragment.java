package com.zaltevia.melon.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.chat.card.GeoFilterCard;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.SubscriptionFragment;
import com.zaltevia.melon.utils.ItemSpacingDecoration;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;
import app.ui.FilterPresenter;
import app.ui.FilterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Filter list shown as cards, with extra spacing where each section starts. OK applies the filter
 * and closes.
 */
public class GeoFilterFragment extends BaseFragment implements FilterView {

    RecyclerView recyclerView;
    private CardAdapter adapter;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public BaseView getModel() {
        return this.asGeoFilterView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geo_filter, container, false);
        ButterKnife.bind(this, view);

        adapter = new CardAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Optional public void onCloseClicked() {
        clearFilters();
    }

    /**
     * The presenter hears the change before dismiss.
     */
    public void onOkayClick() {
        ((FilterPresenter) getPresenter()).onFilterChanged();
        dismiss();
    }

    @Override public void showItems(List<ConversationState> items, ConversationStateListener listener) {
        List<Card> cards = new ArrayList<>();
        for (ConversationState item : items) {
            cards.add(new GeoFilterCard(item, listener));
        }

        // Section starts come from the same list as the cards, so positions line up row for row.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getActivity(), findSectionStarts(items),
            (int) getActivity().getResources().getDimension(R.dimen.keyline_1_half)));

        adapter.setCards(cards);
    }

    @Override public void clearFilters() {
        this.dismiss();
    }

    @Override public void hideFilterPanel() {
        new SubscriptionFragment().show(getFragmentManager(), null);
    }

    /**
     * Only that row is rebound, not the whole list.
     */
    @Override public void setSelectedIndex(int position) {
        adapter.notifyItemChanged(position);
    }

    public FilterView asGeoFilterView() {
        return this;
    }

    // positions where the section value changes from the previous item
    private HashSet<Integer> findSectionStarts(List<ConversationState> items) {
        HashSet<Integer> sections = new HashSet<>();
        // lastIndex starts at -1, so index 0 starts a section unless its selected value is -1.
        // Only the previous item is compared: selected values 1,1,2,2,1 give {0, 2, 4}. An empty
        // list gives an empty set.
        int lastIndex = -1;
        for (int index = 0; index < items.size(); index++) {
            if (lastIndex != items.get(index).draft.sortOrder) {
                sections.add(index);
                lastIndex = items.get(index).draft.sortOrder;
            }
        }

        return sections;
    }
}
