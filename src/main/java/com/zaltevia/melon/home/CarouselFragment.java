/*
 * Base for screens that show user profiles in a horizontally snapping carousel, with separate
 * empty and history layouts. onCreateView binds the views and builds the RecyclerView around a
 * CenterZoomController. showItems then stores the profile list, builds one card per profile and
 * switches to the history layout. CarouselScrollListener writes the centred position into
 * currentIndex and changes mode near the end of the list, calling the subclass hooks
 * onCurrentPageChanged and onCarouselSettled. Chat and report taps send getCurrentProfile to the
 * presenter, and the presenter's token callbacks open confirmation or purchase dialogs.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.home.card.CarousalUserCard;
import com.zaltevia.melon.utils.CenterZoomController;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.ads.InterstitialCallback;
import app.analytics.AnalyticsScreen;
import app.chat2.PermissionManager;
import app.db.UserProfile;
import app.mvp.feature.Clickable;
import app.mvp.feature.ItemHolder;
import app.mvp.feature.ItemPresenter;
import app.mvp.feature.ItemView;
import app.mvp.feature.ProfileEditView;

import java.util.ArrayList;
import java.util.List;

public abstract class CarouselFragment<T extends ItemPresenter<S>, S extends ItemView> extends BaseFragment<T, S> implements ProfileEditView {
    TextView aboutView;
    TextView ageView;
    TextView locationView;
    TextView reportButton;
    TextView genderView;
    /**
     * Width of one profile card in pixels; setupCarousel uses it to compute the side padding.
     */
    int profileWidth;
    /**
     * Subtracted from the screen width to give cardWidth in the Panda flavor.
     */
    int keyLine;
    View emptyLayout;
    View historyLayout;
    View toolbar;
    RecyclerView userHistoryList;
    @Inject
    PermissionManager permissions;
    protected CardAdapter adapter;
    protected List<UserProfile> profiles;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * showItems sets this to 2 and CarouselScrollListener sets it to 1 near the end of the list;
     * the listener's near-end check runs only while it is 2.
     */
    protected int mode = 2;
    /**
     * Position of the centred card, written by CarouselScrollListener when scrolling stops.
     */
    protected int currentIndex = 0;
    /**
     * Stays -1 unless the Panda flavor sets it in onCreateView; it is passed to each card through
     * setPosition.
     */
    private int cardWidth = -1;

    protected abstract void onCurrentPageChanged(int position);

    protected abstract boolean hasPremiumAccess();

    final UserProfile getCurrentProfile() {
        // currentIndex can point past the end once a shorter list replaces profiles, so it is
        // clamped to the last index. For example, index 7 with 5 profiles becomes 4.
        if (currentIndex >= profiles.size()) {
            currentIndex = profiles.size() - 1;
        }
        return profiles.get(currentIndex);
    }

    /**
     * Hook fired once per showItems list, when the user scrolls within five cards of the end; it
     * does nothing here.
     */
    protected void onCarouselSettled() {
    }

    private void setupCarousel() {
        // The adapter starts empty; showItems fills it later.
        adapter = new CardAdapter(new ArrayList<>());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Equal padding on both sides lets the first and last cards sit centred. For example, a
        // 1080 px screen with 800 px cards gives (1080 - 800) / 2 = 140 px per side.
        int sidePadding = (screenWidth - profileWidth) / 2;
        timber.log.Timber.d("screen width %d, item width %d, Pager padding %d", screenWidth, profileWidth, sidePadding);
        CenterZoomController centerZoomController = new CenterZoomController();
        centerZoomController.setSidePadding(userHistoryList, sidePadding);
        userHistoryList.setAdapter(adapter);
        userHistoryList.setHasFixedSize(true);
        layoutManager = centerZoomController.obtainLayoutManager(getActivity());
        userHistoryList.setLayoutManager(layoutManager);
        // The snap helper makes scrolling settle on a single centred card, whose position the
        // scroll listener then reads.
        centerZoomController.attachSnapHelper(userHistoryList);
        userHistoryList.addOnScrollListener(new CarouselScrollListener(this, centerZoomController));
    }

    @Override
    public void restoreState(Bundle bundle) {
        Intent intent = new Intent(getContext(), ChatDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setItemIndex(int index) {
        // A negative index shows no dialog. Otherwise the number goes into the reconnect message,
        // and the buttons are handled by CarouselDialogCancelListener and
        // CarouselDialogConfirmListener.
        if (index >= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getTokenReconnectMessage(index));
            builder.setTitle(R.string.token_alert);
            builder.setNegativeButton(R.string.cancel, new CarouselDialogCancelListener(this));
            builder.setPositiveButton(R.string.chat, new CarouselDialogConfirmListener(this));
            builder.create().show();
        }
    }

    protected void bindProfile(UserProfile userProfile) {
        TextView tv = aboutView;
        // Binding is skipped entirely unless all four detail views exist in the inflated layout.
        if ((tv != null) && ageView != null && locationView != null && genderView != null) {
            tv.setText(userProfile.getDisplayName());
            GenderPrefHelper.bindAge(ageView, userProfile.getBirthday());
            // locationView shows the profile's email.
            locationView.setText(userProfile.getEmail());
            // The gender view is hidden when the profile has no gender value.
            if (userProfile.getGenderValue() != null) {
                GenderPrefHelper.setGenderText(genderView, userProfile.getGenderValue());
                genderView.setVisibility(View.VISIBLE);
            } else {
                genderView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideItems() {
        emptyLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
    }

    public void showHistoryState() {
        emptyLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
    }

    public abstract String getTokenErrorMessage(int i);

    public String getTokenReconnectMessage(int i) {
        return getString(R.string.token_re_connect_message, new Object[]{i});
    }

    @Optional
    public void onChatClick() {
        // Ignored until showItems has supplied a list.
        if (profiles != null) {
            ((ItemPresenter) getPresenter()).addItem(getCurrentProfile());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        if (isPandaFlavor()) {
            cardWidth = getResources().getDisplayMetrics().widthPixels - keyLine;
        }
        setupCarousel();
        return view;
    }

    @Optional
    public void onReportClick() {
        // After logging the tap, sends the currently centred profile to the presenter's
        // updateItem.
        analytics.logScreenEvent(AnalyticsScreen.CHAT_LIST, "CHAT_LIST_HISTORY_REPORT_TAPPED");
        ((ItemPresenter) getPresenter()).updateItem(getCurrentProfile());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        timber.log.Timber.d("Permission Results available");
        // Results are forwarded to the injected PermissionManager after the superclass has handled
        // them.
        permissions.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Optional
    void onVideoChatClicked() {
        analytics.logScreenEvent(AnalyticsScreen.CHAT_LIST, "CHAT_LIST_START_NEW_CHAT");
        ((Clickable) getActivity()).onClick();
    }

    @Override
    public void showItems(List<UserProfile> list, InterstitialCallback interstitialCallback) {
        showHistoryState();
        profiles = list;
        // Resetting mode re-arms the near-end trigger for the new list.
        mode = 2;
        List<Card> cards = new ArrayList<>();
        for (UserProfile it : list) {
            ItemHolder holder = new ItemHolder();
            holder.item = it;
            // Every card gets the same selected flag, taken from the subclass's hasPremiumAccess.
            holder.selected = hasPremiumAccess();
            CarousalUserCard card = new CarousalUserCard(holder, interstitialCallback);
            card.setPosition(cardWidth);
            cards.add(card);
        }
        // The adapter's cards are replaced all at once.
        adapter.setCards(cards);
    }

    @Override
    public void showItemCount(int i) {
        // A negative count shows nothing, as in setItemIndex. Otherwise the error dialog offers
        // cancel, which reloads items, or buy tokens, which opens the store and refreshes.
        if (i >= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getTokenErrorMessage(i));
            builder.setTitle(R.string.error);
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
            builder.setPositiveButton(R.string.buy_token_v2, new BuyTokenClickListener(this));
            builder.create().show();
        }
    }

    @Override
    public void showItemTitle(String str) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), getString(R.string.update_message_user_report_v2, str), 0).show();
    }
}
