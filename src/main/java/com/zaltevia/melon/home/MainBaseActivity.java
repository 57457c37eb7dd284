/*
 * Base home screen that shows either the home fragment or the user history fragment in one
 * container, switched by tab, and serves as the view for a profile feed presenter. onCreate binds
 * views, restores the selected page from saved state and registers a tab listener. onStart shows
 * update prompts and the connection banner, then shows the saved page again. Subclasses supply the
 * mapping between tab positions and page numbers, the screen names and the toolbar title.
 * Presenter callbacks open dialogs, popups and other activities, and connection states drive a
 * colored banner.
 */
package com.zaltevia.melon.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.profile.CoinsFragment;
import com.zaltevia.melon.profile.ProfileActivity;
import com.zaltevia.melon.profile.StoreActivity;
import com.zaltevia.melon.utils.CircleTransform;
import com.melontechnologies.melon.R;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.analytics.StartupScreen;
import app.chat2.PermissionManager;
import app.chat2.PopupManager;
import app.ui.SearchCriteria;
import app.ui.UserProfile;
import app.mvp.feature.Clickable;
import app.mvp.feature.ProfileFeedPresenter;
import app.mvp.feature.ProfileFeedView;
import app.net.ConnectionState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public abstract class MainBaseActivity extends BaseActivity<ProfileFeedPresenter, ProfileFeedView>
        implements ProfileFeedView, Clickable, CoinsFragment.CoinsFragmentHost, SubscribeRegionFragment.RegionListener {
    static {
        // Runs once when the class loads, so AppCompat can inflate vector drawables from resources
        // on older platforms.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Pixel size of the profile icon, set by the view binding from a dimension resource and used
     * as both width and height in showFollower.
     */
    int avatarSize;
    TextView coinsView;
    LinearLayout networkState;
    TextView networkStateText;
    /**
     * Supplies the config and version checks in onStart. If it or its config is null, no update
     * dialog is shown.
     */
    PopupManager user;
    /**
     * May be null, and every tracking call checks for that first.
     */
    Analytics analytics;
    ImageView profileIcon;
    View rootView;
    TabLayout tabLayout;
    Toolbar toolbar;
    protected String screenName;
    /**
     * Subscription to the permission request started in onClick. onStop disposes it if it is still
     * active.
     */
    private Disposable disposable;
    /**
     * Created lazily on first display and reused on later tab switches, so each page keeps one
     * fragment object.
     */
    private HomeFragment homeFragment;
    private UserHistoryFragment chatListFragment;
    /**
     * Performs the audio and camera permission request and receives the permission results
     * forwarded from onRequestPermissionsResult.
     */
    PermissionManager connectivityMonitor;
    /**
     * Current page number, 1 or 2 as selectTab accepts it. It defaults to 1 and is saved under
     * SELECTED_PAGE so it survives recreation.
     */
    protected int selectedPage = 1;

    /**
     * Maps a tab position to a page number, the reverse of getTabAt.
     */
    public abstract int getPageForTab(int pos);

    public abstract TabLayout.Tab getTabAt(int pos);

    /**
     * Called from onStart with the saved page so the subclass can show that page again.
     */
    public abstract void onPageRestored(int tabId);

    /**
     * Must set screenName for the given page, because selectTab logs it straight after this call.
     */
    public abstract void setScreenNameForPage(int tabId);

    public abstract void setToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setSupportActionBar, since the view binding is what assigns
        // toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        resetActionBar();
        // Only a recreated activity has saved state, so a fresh start keeps page 1. getInt returns
        // 0 when the key is missing, and selectTab rejects 0.
        if (savedInstanceState != null) {
            this.selectedPage = savedInstanceState.getInt("SELECTED_PAGE");
        }
        // The page itself is not shown here. That happens in onStart through onPageRestored.
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // Sets screenName early so getSessionId has a value before any tab is selected.
        setScreenNameForPage(this.selectedPage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SELECTED_PAGE", this.selectedPage);
    }

    private void resetActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending permission subscription so its callback cannot reach the presenter
        // after the screen has stopped.
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PopupManager config = this.user;
        // The forced update takes priority, and the optional prompt is checked only when no newer
        // version is required.
        if (config != null && config.getConfig() != null) {
            if (this.user.isNewerVersionAvailable()) {
                showForceUpdateDialog();
            } else if (this.user.shouldShowUpdateDialog()) {
                showUpdateAvailableDialog();
            }
        }
        // Only states other than connected are shown at start, since a connected state needs no
        // banner. A null state is skipped, so updateConnectionState never gets null from here.
        if (getPresenter().getProfileModel() != null && getPresenter().getProfileModel() != ConnectionState.CONNECTED) {
            updateConnectionState(getPresenter().getProfileModel());
        }
        // Shows the saved page on every start, which replaces the fragment again and logs the
        // screen again.
        onPageRestored(this.selectedPage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        timber.log.Timber.d("Permission Results available");
        // Forwarded so the permission manager can finish the request that onClick started.
        this.connectivityMonitor.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showForceUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.force_update_prompt);
        builder.setPositiveButton(R.string.update, (dialog, which) -> getPresenter().refreshFeed());
        // Not cancelable, so back or an outside touch cannot close it. Only the update button,
        // which calls refreshFeed, does.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void showUpdateAvailableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.update_available);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> getPresenter().refreshFeed());
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void showAvatar() {
        Analytics tracker = this.analytics;
        if (tracker != null) {
            tracker.trackAction(AnalyticsScreen.DISCOUNT_POPUP, "POPUP_SHOWN");
        }
        // The simple class name is the fragment tag, the same as the other popups shown here
        // except RatingsPopupFragment.
        new DiscountPopupFragment().show(getSupportFragmentManager(), DiscountPopupFragment.class.getSimpleName());
    }

    @Optional
    void onVideoTabClicked() {
        getPresenter().showEditor();
    }

    void showHomeFragment() {
        FragmentManager fragMgr = getSupportFragmentManager();
        String tag = HomeFragment.class.getName();
        if (this.homeFragment == null) {
            this.homeFragment = new HomeFragment();
        }
        androidx.fragment.app.FragmentTransaction fragTx = fragMgr.beginTransaction();
        // replace removes whatever fragment is in the container, so only one of the two pages is
        // attached at a time.
        fragTx.replace(R.id.fragment_container, this.homeFragment, tag);
        // commit runs asynchronously and throws if called after the activity state was saved.
        // Calls come from onStart or tab selection.
        fragTx.commit();
    }

    void showChatListFragment() {
        FragmentManager fragMgr = getSupportFragmentManager();
        String tag = UserHistoryFragment.class.getName();
        if (this.chatListFragment == null) {
            this.chatListFragment = new UserHistoryFragment();
        }
        androidx.fragment.app.FragmentTransaction fragTx = fragMgr.beginTransaction();
        fragTx.replace(R.id.fragment_container, this.chatListFragment, tag);
        fragTx.commit();
    }

    @Optional
    void onSearchClicked() {
        getPresenter().hideProfileFeed();
    }

    void onUserProfileClicked() {
        getPresenter().showProfileFeed();
    }

    @SuppressLint({"RxSubscribeOnError", "RxLeakedSubscription"})
    public void showConnectedState() {
        // Visibility is left unchanged, so the banner appears only if an earlier connecting or
        // disconnected state made it visible.
        this.networkState.setBackgroundResource(R.color.state_connected);
        this.networkStateText.setText(getString(R.string.network_connected));
        // Hide the banner shortly after the connection is back
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) tick -> {
            this.networkState.setVisibility(View.GONE);
        });
    }

    @Override
    public void hideAvatar() {
        new SubscribeRegionFragment().show(getSupportFragmentManager(), SubscribeRegionFragment.class.getSimpleName());
    }

    /**
     * Makes the banner visible, which showConnectedState relies on before it hides the banner
     * again.
     */
    public void showConnectingState() {
        this.networkState.setVisibility(View.VISIBLE);
        this.networkState.setBackgroundResource(R.color.state_connecting);
        this.networkStateText.setText(getString(R.string.network_connecting));
    }

    public void showDisconnectedState() {
        this.networkState.setVisibility(View.VISIBLE);
        this.networkState.setBackgroundResource(R.color.state_disconnected);
        this.networkStateText.setText(getString(R.string.internet_down_error_message));
    }

    @Override
    public void showBanner() {
        startActivity(new Intent(this, GenderSelectionActivity.class));
    }

    @Override
    public void hideBanner() {
        Analytics tracker = this.analytics;
        if (tracker != null) {
            tracker.trackAction(AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_SHOWN");
        }
        GenderPopupFragment.newInstance(StartupScreen.HOME_SCREEN).show(getSupportFragmentManager(), GenderPopupFragment.class.getSimpleName());
    }

    @Override
    public void showStats() {
        String mPackageName = getPackageName();
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW");
        // Targets the store listing for this app's own package through the market scheme.
        myAppLinkToMarket.setData(Uri.parse("market://details?id=" + mPackageName));
        // Checks that at least one app handles the intent. startActivity would throw if none did,
        // so a warning is shown instead.
        if (getPackageManager().queryIntentActivities(myAppLinkToMarket, 0).size() > 0) {
            startActivity(Intent.createChooser(myAppLinkToMarket, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }

    @Override
    public void hideStats() {
        startActivity(new Intent(this, SearchUserActivity.class));
    }

    @Override
    public void showEmptyProfile() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.email_association_alert_title);
        builder.setMessage(R.string.email_association_alert_message);
        // OK opens the email association screen, and cancel only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(new Intent(this, EmailAssociationActivity.class)));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    @SuppressLint({"RxSubscribeOnError"})
    public void onClick() {
        // Requests audio and camera permissions, and hideEditor runs whenever a result is emitted,
        // whatever the value of granted. The subscription is kept so onStop can dispose it.
        this.disposable = this.connectivityMonitor.requestAudioCameraPermissions(this).subscribe((Consumer<Boolean>) granted -> {
            if (getPresenter() != null) {
                getPresenter().hideEditor();
            }
        });
    }

    @Override
    public ProfileFeedView getModel() {
        // The activity is its own presenter view.
        return this;
    }

    @Override
    public void refreshProfile() {
        new RatingsPopupFragment().show(getSupportFragmentManager(), RatingsPopupFragment.class.getName());
    }

    @Override
    public void restoreState(Bundle extras) {
        Intent intent = new Intent(this, VideoChatActivity.class);
        // Every key in extras is carried into the video chat activity.
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onRegionChosen() {
        // Picking a region in SubscribeRegionFragment starts the video chat with no extras.
        restoreState(Bundle.EMPTY);
    }

    @Override
    public String getSessionId() {
        // Returns the name last set by setScreenNameForPage.
        return this.screenName;
    }

    /**
     * Shows a page by number and reports whether the number was valid. Screen name, event log and
     * toolbar title are updated first for any number. Only 1 (home fragment) and 2 (chat list
     * fragment plus a tap event) change selectedPage and select the matching tab. For example,
     * selectTab(3) logs the subclass's fallback name and returns false, leaving selectedPage
     * unchanged.
     */
    boolean selectTab(int position) {
        setScreenNameForPage(position);
        logEvent(this.screenName);
        setToolbarTitle();
        if (position == 1) {
            this.selectedPage = position;
            showHomeFragment();
            getTabAt(position).select();
            return true;
        } else if (position != 2) {
            return false;
        } else {
            this.selectedPage = position;
            showChatListFragment();
            Analytics tracker = this.analytics;
            if (tracker != null) {
                tracker.trackAction(AnalyticsScreen.CHAT_LIST, "CHAT_LIST_HISTORY_TAPPED");
            }
            getTabAt(position).select();
            return true;
        }
    }

    @Override
    public void showFollower(UserProfile profile) {
        // The avatar is cropped to a circle and resized to an avatarSize square, with chat_bg
        // shown while it loads.
        com.bumptech.glide.request.BaseRequestOptions options = new RequestOptions().transform(new CircleTransform());
        int size = this.avatarSize;
        RequestOptions options2 = ((RequestOptions) options.override(size, size)).placeholder(R.drawable.chat_bg);
        String photoPath = profile.photoUrl;
        // A null or empty photo URL loads the chat_bg drawable itself instead of a URL.
        if (photoPath == null || photoPath.isEmpty()) {
            com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.chat_bg)).apply(options2).into(this.profileIcon);
        } else {
            com.bumptech.glide.Glide.with(this).load(profile.photoUrl).apply(options2).into(this.profileIcon);
        }
    }

    @Override
    public void hideFollower() {
        Intent intent = new Intent(this, ProfileActivity.class);
        // A shared-element transition from the profile icon needs API 21. Older versions open the
        // profile plainly.
        if (Build.VERSION.SDK_INT >= 21) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, this.profileIcon, getString(R.string.profile_activity_transition)).toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void showDialog(ConnectionState state) {
        updateConnectionState(state);
    }

    public void updateConnectionState(ConnectionState state) {
        // Switching on an enum throws NullPointerException for a null state, so callers must pass
        // a non-null value.
        switch (state) {
            case CONNECTED:
                showConnectedState();
                return;
            case CONNECTING:
                showConnectingState();
                return;
            case DISCONNECTED:
                showDisconnectedState();
                return;
            default:
                return;
        }
    }

    public void onCoinsClick() {
        startActivity(new Intent(this, StoreActivity.class));
    }

    /**
     * CoinsFragment host callbacks need no action here.
     */
    @Override
    public void onCoinsShown() {
    }

    @Override
    public void onDismissRequested() {
    }

    @Override
    public void onCoinsHidden() {
    }

    @Override
    public void showMedia(SearchCriteria media) {
        // The criteria's minAge is shown as plain digits in the coins text view.
        this.coinsView.setText(String.valueOf(media.minAge));
    }

    @Override
    public void showCount(int count) {
    }
}
