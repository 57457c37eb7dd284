/*
 * A region-subscription popup listing regions as cards. The presenter supplies ConversationState
 * items through showItems, each wrapped in a SubscribeRegionCard that shares one click listener.
 * On success the hosting activity is told through RegionListener, and on a payment error a
 * SubscriptionFragment is shown instead. In both cases this popup dismisses itself. onStart and
 * onStop log shown and closed analytics events as a pair.
 */
package com.zaltevia.melon.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.chat.card.SubscribeRegionCard;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.SubscriptionFragment;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;
import app.ui.PaymentView;
import app.analytics.AnalyticsScreen;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRegionFragment extends BaseFragment
    implements PaymentView {
  private CardAdapter regionsAdapter;
  RecyclerView recyclerView;

  @Override
  protected void injectComponent(FragmentComponent component) {
    component.inject(this);
  }

  /**
   * The fragment acts as its own PaymentView, and getModel returns it so the presenter talks back
   * to this instance.
   */
  public PaymentView asView(){return this;}

  @Override
  public BaseView getModel() {
    return asView();
  }

  @Override
  public void showPaymentError() {
    // The subscription screen is shown before this popup dismisses itself, so the user lands on it
    // directly.
    SubscriptionFragment fragment = new SubscriptionFragment();
    fragment.show(getFragmentManager(), SubscriptionFragment.class.getName());
    dismiss();
  }

  @Override
  public void showSuccess() {
    ((RegionListener)getActivity()).onRegionChosen();
    dismiss();
  }

  public interface RegionListener {
    void onRegionChosen();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_subscribe_region, container, false);
    ButterKnife.bind(this, layout);
    // The adapter is built in onCreateView after binding, so recyclerView is non-null. showItems
    // must not run before this or regionsAdapter is null.
    regionsAdapter = new CardAdapter(new ArrayList<>());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(regionsAdapter);
    return layout;
  }

  @Override
  public void onStart() {
    super.onStart();
    analytics.trackEvent(AnalyticsScreen.GEO_FILTERS_POPUP, "POPUP_SHOWN");
  }

  @Override
  public void onStop() {
    super.onStop();
    // The closed event fires on every stop, including when the app is backgrounded, not only on
    // dismissal.
    analytics.trackEvent(AnalyticsScreen.GEO_FILTERS_POPUP, "POPUP_CLOSED");
  }

  @Override
  public void showItems(List<ConversationState> items, ConversationStateListener clickListener) {
    List<Card> cards = new ArrayList<>();
    for (ConversationState state : items) {
      SubscribeRegionCard card = new SubscribeRegionCard(state, clickListener);
      cards.add(card);
    }

    // setCards replaces the whole list each time; an empty input list clears it.
    regionsAdapter.setCards(cards);
  }
}
