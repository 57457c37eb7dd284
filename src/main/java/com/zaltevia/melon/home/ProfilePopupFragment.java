package com.zaltevia.melon.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.StoreActivity;
import com.melontechnologies.melon.R;

import app.db.UserProfile;
import app.mvp.feature.SearchPresenter;
import app.mvp.feature.SearchView;

/**
 * Profile card that slides over a chat. Its arguments name the user (HistoryChatPresenter's
 * bundle); the presenter looks the user up when the popup starts. Callers add it with a back
 * stack entry, so closing pops that entry.
 */
public class ProfilePopupFragment extends BaseFragment<SearchPresenter, SearchView> implements SearchView {
    ImageView photo;
    TextView likesCount;
    TextView ageView;
    TextView genderView;
    TextView aboutView;
    TextView locationView;
    int cornerRadius;

    public static ProfilePopupFragment newInstance(Bundle args) {
        ProfilePopupFragment fragment = new ProfilePopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public SearchView getModel() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_popup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached by now, so the lookup can show its result.
        getPresenter().restoreState(getArguments());
    }

    void onCloseClick() {
        close();
    }

    private void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void showSearchResult(UserProfile user) {
        ProfilePopupBinder.Companion.bindProfile(this, user);
        RequestOptions options = new RequestOptions()
                .transform(ProfilePopupBinder.Companion.createCornerBackground(this))
                .placeholder(R.drawable.ic_logo);
        Glide.with(this).load(user.getCountry()).apply(options).into(photo);
    }

    /**
     * The user is neither stored nor among the featured users: nothing to show.
     */
    @Override
    public void showSearchEmpty() {
        close();
    }

    /**
     * The rematch went through: the new chat opens and the popup closes.
     */
    @Override
    public void restoreSearch(Bundle chatArgs) {
        Intent intent = new Intent(getContext(), ChatDetailsActivity.class);
        intent.putExtras(chatArgs);
        startActivity(intent);
        close();
    }

    /**
     * Too few tokens for a rematch; count is the shortfall. Buy opens the store.
     */
    @Override
    public void showSearchCount(int count) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.error)
                .setMessage(getString(R.string.error_insufficient_reconnect_balance_v2, count))
                .setNegativeButton(R.string.cancel, (dialog, which) -> getPresenter().hideSearch())
                .setPositiveButton(R.string.buy_token_v2, (dialog, which) -> {
                    getPresenter().clearSearch();
                    startActivity(new Intent(getContext(), StoreActivity.class));
                })
                .create().show();
    }

    /**
     * Enough tokens; cost is the price of the rematch. Chat starts it.
     */
    @Override
    public void setSearchIndex(int cost) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.token_alert)
                .setMessage(getString(R.string.token_re_connect_message, cost))
                .setNegativeButton(R.string.cancel, (dialog, which) -> getPresenter().cancelSearch())
                .setPositiveButton(R.string.chat, (dialog, which) -> getPresenter().submitSearch())
                .create().show();
    }
}
