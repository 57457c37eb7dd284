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

import androidx.appcompat.app.l_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.c_2;
import androidx.fragment.app.n_2;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.bumptech.glide.f.h_2;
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

import f.b.b.b_2;
import f.b.e.f_2;
import f.b.m_2;

import java.util.concurrent.TimeUnit;

/**
 * Home screen that shows either the home or the chat-history fragment in one container, keyed by
 * page 1 or 2. Subclasses supply the mapping between pages, tabs and screen names.
 */
public abstract class MainBaseActivity extends BaseActivity<ProfileFeedPresenter, ProfileFeedView>
        implements ProfileFeedView, Clickable, CoinsFragment.CoinsFragmentHost, SubscribeRegionFragment.RegionListener {
    static {
        androidx.appcompat.app.o.a(true);
    }

    int avatarSize;
    TextView coinsView;
    LinearLayout networkState;
    TextView networkStateText;
    PopupManager user;
    Analytics analytics;
    ImageView profileIcon;
    View rootView;
    TabLayout tabLayout;
    Toolbar toolbar;
    protected String screenName;
    private b_2 disposable;
    private HomeFragment homeFragment;
    private UserHistoryFragment chatListFragment;
    PermissionManager connectivityMonitor;
    /**
     * Page numbers are 1 (home) and 2 (chat list). Page 1 is the default when no state was saved.
     */
    protected int selectedPage = 1;

    public abstract int getPageForTab(int pos);

    public abstract TabLayout.f_2 getTabAt(int pos);

    public abstract void onPageRestored(int tabId);

    public abstract void setScreenNameForPage(int tabId);

    public abstract void setToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the toolbar and the tab listener below use them.
        ButterKnife.a(this);
        a(this.toolbar);
        resetActionBar();
        if (savedInstanceState != null) {
            // A missing SELECTED_PAGE key reads as 0, which selectTab does not treat as a page.
            this.selectedPage = savedInstanceState.getInt("SELECTED_PAGE");
        }
        this.tabLayout.a(new TabSelectionListener(this));
        // The screen name is set here so getScreenName has a value before onStart selects the
        // page.
        setScreenNameForPage(this.selectedPage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SELECTED_PAGE", this.selectedPage);
    }

    private void resetActionBar() {
        if (ra() != null) {
            ra().f(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        b_2 current = this.disposable;
        // Disposes only an active subscription. Nothing resubscribes until subscribeToConnectivity
        // runs again.
        if (current != null && !current.a()) {
            this.disposable.dispose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PopupManager config = this.user;
        if (config != null && config.getConfig() != null) {
            // A forced update takes precedence over the optional update prompt. Neither prompt
            // appears until a config has been loaded.
            if (this.user.isNewerVersionAvailable()) {
                showForceUpdateDialog();
            } else if (this.user.shouldShowUpdateDialog()) {
                showUpdateAvailableDialog();
            }
        }
        // On start, only a state other than connected is shown, so the banner never appears just
        // to say connected.
        if (getPresenter().getProfileModel() != null && getPresenter().getProfileModel() != ConnectionState.CONNECTED) {
            updateConnectionState(getPresenter().getProfileModel());
        }
        // Runs on every start, so the saved page's fragment is replaced again and its screen is
        // logged again.
        onPageRestored(this.selectedPage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        n.a.b_2.a("Permission Results available");
        this.connectivityMonitor.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showForceUpdateDialog() {
        l_2.a_2 builder = new l_2.a_2(this);
        builder.a(R.string.force_update_prompt);
        builder.b(R.string.update, (dialog, which) -> getPresenter().onUpdateClicked());
        builder.a(false);
        builder.a().show();
    }

    private void showUpdateAvailableDialog() {
        l_2.a_2 builder = new l_2.a_2(this);
        builder.a(R.string.update_available);
        builder.b(android.R.string.ok, (dialog, which) -> getPresenter().onUpdateClicked());
        builder.a(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.a().show();
    }

    @Override
    public void showDiscountPopup() {
        Analytics tracker = this.analytics;
        if (tracker != null) {
            tracker.trackAction(AnalyticsScreen.DISCOUNT_POPUP, "POPUP_SHOWN");
        }
        new DiscountPopupFragment().show(ma(), DiscountPopupFragment.class.getSimpleName());
    }

    @Optional
    void onVideoTabClicked() {
        getPresenter().showEditor();
    }

    void showHomeFragment() {
        n_2 fragMgr = ma();
        String tag = HomeFragment.class.getName();
        // Each fragment is created once and reused, so switching tabs swaps the same instance back
        // into the container.
        if (this.homeFragment == null) {
            this.homeFragment = new HomeFragment();
        }
        androidx.fragment.app.A fragTx = fragMgr.a();
        fragTx.b(R.id.fragment_container, this.homeFragment, tag);
        fragTx.a();
    }

    void showChatListFragment() {
        n_2 fragMgr = ma();
        String tag = UserHistoryFragment.class.getName();
        if (this.chatListFragment == null) {
            this.chatListFragment = new UserHistoryFragment();
        }
        androidx.fragment.app.A fragTx = fragMgr.a();
        fragTx.b(R.id.fragment_container, this.chatListFragment, tag);
        fragTx.a();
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
        this.networkState.setBackgroundResource(R.color.state_connected);
        this.networkStateText.setText(getString(R.string.network_connected));
        // Hide the banner shortly after the connection is back
        m_2.c(500L, TimeUnit.MILLISECONDS).a(f.b.a.b.b_2.a()).a((f_2<Long>) tick -> {
            this.networkState.setVisibility(View.GONE);
        });
    }

    @Override
    public void showSubscribeRegion() {
        new SubscribeRegionFragment().show(ma(), SubscribeRegionFragment.class.getSimpleName());
    }

    public void showConnectingState() {
        // The connecting and disconnected states make the banner visible. Only the connected state
        // hides it again, after 500 ms.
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
    public void openGenderSelection() {
        startActivity(new Intent(this, GenderSelectionActivity.class));
    }

    @Override
    public void showGenderPopup() {
        Analytics tracker = this.analytics;
        if (tracker != null) {
            tracker.trackAction(AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_SHOWN");
        }
        GenderPopupFragment.newInstance(StartupScreen.HOME_SCREEN).show(ma(), GenderPopupFragment.class.getSimpleName());
    }

    @Override
    public void openPlayStore() {
        String mPackageName = getPackageName();
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW");
        myAppLinkToMarket.setData(Uri.parse("market://details?id=" + mPackageName));
        // The store is opened only if some app can handle the market link; otherwise a warning is
        // shown.
        if (getPackageManager().queryIntentActivities(myAppLinkToMarket, 0).size() > 0) {
            startActivity(Intent.createChooser(myAppLinkToMarket, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }

    @Override
    public void openSearchUser() {
        startActivity(new Intent(this, SearchUserActivity.class));
    }

    @Override
    public void showEmailAssociationAlert() {
        l_2.a_2 builder = new l_2.a_2(this);
        builder.b(R.string.email_association_alert_title);
        builder.a(R.string.email_association_alert_message);
        builder.b(android.R.string.ok, (dialog, which) -> startActivity(new Intent(this, EmailAssociationActivity.class)));
        builder.a(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.a().show();
    }

    @Override
    @SuppressLint({"RxSubscribeOnError"})
    public void subscribeToConnectivity() {
        this.disposable = this.connectivityMonitor.requestAudioCameraPermissions(this).a((f_2<Boolean>) granted -> {
            // The presenter may be gone by the time the result arrives, so it is checked first.
            if (getPresenter() != null) {
                getPresenter().onPermissionsResult();
            }
        });
    }

    @Override
    public ProfileFeedView getView() {
        return this;
    }

    @Override
    public void refreshProfile() {
        new RatingsPopupFragment().show(ma(), RatingsPopupFragment.class.getName());
    }

    @Override
    public void openVideoChat(Bundle extras) {
        Intent intent = new Intent(this, VideoChatActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startVideoChat() {
        openVideoChat(Bundle.EMPTY);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    /**
     * Returns true only for pages 1 and 2. Any other value still updates the screen name, logs it
     * and sets the title, but leaves selectedPage and the shown fragment unchanged.
     */
    boolean selectTab(int position) {
        setScreenNameForPage(position);
        logEvent(this.screenName);
        setToolbarTitle();
        if (position == 1) {
            this.selectedPage = position;
            showHomeFragment();
            getTabAt(position).g();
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
            getTabAt(position).g();
            return true;
        }
    }

    @Override
    public void showProfilePhoto(UserProfile profile) {
        com.bumptech.glide.f.a_2 options = new h_2().a(new CircleTransform());
        int size = this.avatarSize;
        // The image is forced to a square of avatarSize pixels, with chat_bg as the placeholder.
        h_2 options2 = ((h_2) options.a(size, size)).b(R.drawable.chat_bg);
        String photoPath = profile.photoUrl;
        // A null or empty photo URL loads chat_bg itself, using the same circle crop and size.
        if (photoPath == null || photoPath.isEmpty()) {
            com.bumptech.glide.d_2.a(this).a(Integer.valueOf(R.drawable.chat_bg)).a(options2).a(this.profileIcon);
        } else {
            com.bumptech.glide.d_2.a(this).a(profile.photoUrl).a(options2).a(this.profileIcon);
        }
    }

    @Override
    public void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        // The shared-element transition from the avatar is used only on API 21 and above; older
        // versions start the activity plainly.
        if (Build.VERSION.SDK_INT >= 21) {
            startActivity(intent, c_2.a(this, this.profileIcon, getString(R.string.profile_activity_transition)).a());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void showDialog(ConnectionState state) {
        updateConnectionState(state);
    }

    public void updateConnectionState(ConnectionState state) {
        // Any other state leaves the banner as it is.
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
        this.coinsView.setText(String.valueOf(media.minAge));
    }

    @Override
    public void showCount(int count) {
    }
}
