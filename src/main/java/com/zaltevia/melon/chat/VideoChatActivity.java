/*
 * Runs the video chat screen: through its CameraView and ChatCallbacks methods, the presenter
 * switches fragment_container between the waiting, connecting, connected and direct-call scenes
 * while two WebRTC SurfaceViewRenderers show the video. onStart sets up the scheduler, passes the
 * presenter to ChatConnectedConsumer on sessionManager's schedulers and shows the waiting scene.
 * onStop cancels the notification timer and passes the presenter to ReleaseResourcesConsumer.
 * initRenderers creates the single EglBase both views share and must run before getEglContext. The
 * activity also slides in message notifications, opens the coin store and filter pickers, and
 * shows the balance dialog.
 */
package com.zaltevia.melon.chat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.GenderPopupFragment;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.profile.CoinsFragment;
import com.zaltevia.melon.utils.CircleTransform;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.DialogModel;
import app.catalog.Item;
import app.ui.SearchCriteria;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.mvp.screen.CameraPresenter;
import app.mvp.screen.CameraView;
import app.analytics.AnalyticsScreen;
import app.chat2.PermissionManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

public class VideoChatActivity extends BaseActivity<CameraPresenter, CameraView> implements CameraView, ChatCallbacks, CoinsFragment.CoinsFragmentHost {

    Toolbar toolbar;

    AppBarLayout appBarLayout;

    TextView genderpref;

    TextView locationPref;

    TextView coinsCount;

    SurfaceViewRenderer localVideoView;

    SurfaceViewRenderer remoteVideoView;

    int primaryColor;

    FrameLayout fragmentContainer;

    View notificationLayout;

    ImageView notificationImage;

    TextView notificationTitle;

    TextView notificationMessage;

    LinearLayout optionsLayout;

    SharedPreferences preferences;

    SchedulerProvider sessionManager;

    PopupManager genderBalanceTracker;

    PermissionManager permissionsHelper;

    private WaitingFragment waitingFragment;

    private ConnectedFragment connectedFragment;

    /**
     * Pending five-second auto-hide for the message notification; it is replaced on each addMember
     * and disposed in onStop.
     */
    private Disposable notificationDisposable;

    private CoordinatorLayout.LayoutParams localLayoutParams;

    /**
     * Display width in pixels, read once in onCreate; the notification slides in from, and out to,
     * this distance left of its place.
     */
    private int screenWidth;

    /**
     * Holds the subscription to the permission request made in cancelNotifications.
     */
    Disposable sessionDisposable;

    /**
     * Created in initRenderers. Both video views are initialised with its context and
     * getEglContext reads it, so it is null before that call.
     */
    EglBase eglBase;
    /**
     * Wraps localVideoView and is built once in initRenderers; getRemoteRenderer returns it.
     */
    VideoRenderer localRenderer;
    /**
     * Wraps remoteVideoView; getLocalRenderer disposes the previous one and builds a fresh one on
     * every call.
     */
    VideoRenderer remoteRenderer;

    int localVideoWidth;
    int localVideoHeight;

    static {
        // Runs once when the class loads and turns on AppCompat vector inflation for the whole
        // process, not just this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);
        // Keeps the display on while this window is visible, so screen timeout does not cut into a
        // call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must happen before localVideoView is read below.
        ButterKnife.bind(this);
        // These are the original layout params. showConnectedScene puts them back after onResumeState
        // replaced them with full-screen params.
        localLayoutParams = (CoordinatorLayout.LayoutParams) localVideoView.getLayoutParams();
        setupToolbar();
        waitingFragment = new WaitingFragment();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Places the local video surface above the remote SurfaceView, so local video draws on top
        // of the remote video.
        localVideoView.setZOrderMediaOverlay(true);
    }

    /**
     * Both views share eglBase's context; local video is mirrored and cropped to fill its view,
     * while remote video is unmirrored and letterboxed to fit. Only the local VideoRenderer is
     * made here; the remote one is made each time getLocalRenderer runs.
     */
    final void initRenderers() throws Exception {
        eglBase = EglBase.create();

        localVideoView.init(eglBase.getEglBaseContext(), null);
        localVideoView.setEnableHardwareScaler(true);
        localVideoView.setMirror(true);
        localVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localRenderer = new VideoRenderer(localVideoView);

        remoteVideoView.init(eglBase.getEglBaseContext(), null);
        remoteVideoView.setEnableHardwareScaler(true);
        remoteVideoView.setMirror(false);
        remoteVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
    }

    private void setupRemoteRenderer() {
        remoteVideoView.clearImage();
        // clearImage drops the last frame of the previous stream. WebRTC frame listeners fire once
        // on the next rendered frame, so each new remote renderer re-adds one, at full scale 1.0f,
        // to catch the first frame of the new stream.
        remoteVideoView.addFrameListener(new VideoFrameListener(VideoChatActivity.this),
                1.0f);
    }

    private void clearAppBarBackground() {
        appBarLayout.setBackground(null);
    }

    private void updateAppBarBackground() {
        // isHoneyFlavor gives a transparent app bar; otherwise the bar is filled with
        // primaryColor.
        if (isHoneyFlavor()) {
            appBarLayout.setBackground(null);
        } else {
            appBarLayout.setBackgroundColor(primaryColor);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void refreshAppBar() {
        updateAppBarBackground();
    }

    public void cancelNotifications() {
        // Requests audio and camera permissions through permissionsHelper, and
        // PermissionResultConsumer receives the outcome. The system callback reaches
        // permissionsHelper through onRequestPermissionsResult below.
        sessionDisposable = permissionsHelper.requestAudioCameraPermissions(this)
                .subscribe(new PermissionResultConsumer(this));
    }

    public void showCoinsStore() {
        CoinsFragment coinsFragment = new CoinsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.store_container, coinsFragment);
        // The back stack entry lets the default back handling in onBackPressed remove the store
        // again instead of closing the activity.
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    public void showLocationPopup(View view) {

    }

    @Override
    public void showGenderDialog() {
        timber.log.Timber.d("Show gender dialog from video chat");
        GenderPopupFragment genderPopup = new GenderPopupFragment();
        genderPopup.show(getSupportFragmentManager(), GenderPopupFragment.class.getSimpleName());
        genderPopup.setOnDismissListener(new GenderPopupDismissListener(this, genderPopup));
    }

    @Override
    public VideoRenderer getLocalRenderer() {
        // Each call disposes the previous renderer, resets remoteVideoView and returns a new
        // VideoRenderer on it, so callers must not keep using a renderer returned earlier.
        if (remoteRenderer != null) {
            remoteRenderer.dispose();
        }
        setupRemoteRenderer();
        remoteRenderer = new VideoRenderer(remoteVideoView);
        return remoteRenderer;
    }

    @Override
    public void onSkipRequested() {
        getPresenter().hideEmptyCamera();
    }

    @Override
    public void onCoinsHidden() {
        // onCoinsHidden clears the presenter flag and shows the app bar again. onCoinsShown below
        // does the reverse, using INVISIBLE so the bar keeps its layout space.
        getPresenter().setFlag(false);
        appBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMuted(boolean mute) {
        // locationPref is shown only when mute is true; otherwise GONE removes it from the layout.
        locationPref.setVisibility(mute ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCoinsShown() {
        getPresenter().setFlag(true);
        appBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConnectedScene(Bundle bundle) {
        clearAppBarBackground();
        timber.log.Timber.d("Update Renderers");
        connectedFragment = new ConnectedFragment();
        connectedFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, connectedFragment);
        // commitAllowingStateLoss lets the scene change even after onSaveInstanceState, at the
        // cost of the transaction not being restored with saved state. add stacks the connected
        // fragment over whatever the container already holds.
        fragmentTransaction.commitAllowingStateLoss();
        localVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localVideoView.setBackgroundResource(R.drawable.video_frame_bg);
        remoteVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        localVideoView.setLayoutParams(localLayoutParams);
        logEvent("MATCH_SCREEN");
    }

    @Override
    public void onDismissRequested() {
        // Calls the base back handling directly, skipping this class's check of the connected
        // fragment's child back stack.
        super.onBackPressed();
    }

    @Override
    public void saveState(Bundle bundle) {
        // Opens ChatDetailsActivity with the given bundle as extras and finishes this screen, so
        // going back from the details does not return here.
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreateState(Bundle mBundle) {
        updateAppBarBackground();
        timber.log.Timber.w("Showing connecting scene");
        ConnectingFragment connectingFragment = new ConnectingFragment();
        connectingFragment.setArguments(mBundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added on top of the container like the connected scene, with the same
        // state-loss-tolerant commit.
        fragmentTransaction.add(R.id.fragment_container, connectingFragment);
        fragmentTransaction.commitAllowingStateLoss();
        logEvent("CONNECTING_SCREEN");
    }

    @Override
    public void onBackPressed() {
        // Let the connected screen pop its own back stack first
        if (connectedFragment != null && connectedFragment.isAdded() && connectedFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            // Only one child entry is popped per back press; the activity's own back handling runs
            // once the child stack is empty.
            connectedFragment.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    void onChatDismissClicked(View v) {
        callManager.trackEvent(AnalyticsScreen.IN_APP_NOTIFICATION, "MESSAGE_DISMISSED");
        // xBy(-screenWidth) moves the notification one full screen width to the left, off screen;
        // NotificationHideAnimatorListener handles the end of the animation.
        notificationLayout.animate().xBy(-screenWidth).setListener(new NotificationHideAnimatorListener(this)).start();
    }

    void onChatNotificationClick() {
        callManager.trackEvent(AnalyticsScreen.IN_APP_NOTIFICATION, "MESSAGE_TAPPED");
        getPresenter().showEmptyCamera();
    }

    void onCoinsCountClicked(View v) {
        showCoinsStore();
    }

    void onGenderPrefClicked(View view) {
        showGenderPopup(view);
    }

    void onLocationPrefClicked(View view) {
        GeoFilterFragment geoFilterFragment = new GeoFilterFragment();
        // The geo filter is shown as a dialog fragment tagged with its class name.
        geoFilterFragment.show(getSupportFragmentManager(), geoFilterFragment.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        GenderPrefHelper.hideKeyboard(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets permissionsHelper complete the request started in cancelNotifications.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scheduler is initialised before the Flowable below asks sessionManager for its
        // schedulers.
        sessionManager.initScheduler();

        // The presenter is emitted on getScheduler and handled by ChatConnectedConsumer on
        // singleScheduler, and an error goes to ChatErrorFinishConsumer. The waiting scene below
        // is shown at once, without waiting for that consumer.
        Flowable.just(getPresenter())
                .subscribeOn(sessionManager.getScheduler())
                .observeOn(sessionManager.singleScheduler())
                .subscribe(new ChatConnectedConsumer(this),
                        new ChatErrorFinishConsumer(this));

        showControls();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancels a pending auto-hide so the timer does not act on the notification after the
        // activity stops.
        if (notificationDisposable != null && !notificationDisposable.isDisposed()) {
            notificationDisposable.dispose();
        }

        // Release work subscribes and observes on getScheduler; ChatErrorLogConsumer receives any
        // error.
        Flowable.just(getPresenter())
                .subscribeOn(sessionManager.getScheduler())
                .observeOn(sessionManager.getScheduler())
                .subscribe(new ReleaseResourcesConsumer(this),
                        new ChatErrorLogConsumer(this));
    }

    @Override
    public void onResumeState(Bundle mBundle) {
        toolbar.setVisibility(View.GONE);
        localVideoView.setBackground(null);
        // The direct call shows the local video full screen. showConnectedScene restores the saved
        // params.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        localVideoView.setLayoutParams(params);
        DirectCallFragment fragment = new DirectCallFragment();
        fragment.setArguments(mBundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        // Unlike the other scenes, this uses plain commit, which throws IllegalStateException if
        // it is called after the activity's state is saved.
        fragmentTransaction.commit();
        logEvent("DIRECT_CALL_SCREEN");
    }

    public void showGenderPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_gender_pref, popup.getMenu());
        popup.setOnMenuItemClickListener(new GenderPrefMenuListener(this));
        popup.show();
    }

    @Override
    public void showControls() {
        refreshAppBar();
        timber.log.Timber.d("Showing Waiting Scene");
        String tag = WaitingFragment.class.getName();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes every fragment in the container, including any connecting, connected or
        // direct-call scene added earlier, and reuses the single waitingFragment made in onCreate.
        fragmentTransaction.replace(R.id.fragment_container, waitingFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();

        logEvent("WAITING_SCREEN");
    }

    @Override
    public String getSessionId() {
        return "WAITING_SCREEN";
    }

    @Override
    public CameraView getModel() {
        return this;
    }

    @Override
    public VideoRenderer getRemoteRenderer() {
        // Returns the renderer on localVideoView built by initRenderers, or null if initRenderers
        // has not run.
        return localRenderer;
    }

    @Override
    public EglBase.Context getEglContext() {
        // Throws NullPointerException if initRenderers has not yet created eglBase.
        return eglBase.getEglBaseContext();
    }

    final void returnToMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward by finishing the activities above it,
        // and finish also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEndCallRequested() {
        getPresenter().hideCamera();
    }

    @Override
    public void setRemoteCount(int newCount) {
        // Example: a newCount of 30 fills "30" into the insufficient balance message; a negative
        // count only logs a warning and shows nothing.
        if (newCount >= 0) {
            final String price = String.valueOf(newCount);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setTitle(R.string.error);
            builder.setMessage(getString(R.string.error_insufficient_gender_balance_v2, price));

            // The buy button uses VideoChatCancelClickListener and the cancel button uses
            // VideoChatOptionClickListener.
            builder.setPositiveButton(R.string.buy_token_v2, new VideoChatCancelClickListener(VideoChatActivity.this));
            builder.setNegativeButton(R.string.cancel, new VideoChatOptionClickListener(VideoChatActivity.this));
            builder.show();
        } else {
            timber.log.Timber.w("Price cant be negative");
        }
    }

    @Override
    public void endCall() {
        finish();
    }

    @Override
    public void showCall(DialogModel dialog2, boolean forceNullCurrentDialog) {
        showDialog(dialog2);
        // dialog is the inherited field read after showDialog; when it is non-null, it gets a
        // VideoChatDismissListener carrying forceNullCurrentDialog.
        if (dialog != null) {
            dialog.setOnDismissListener(new VideoChatDismissListener(this, forceNullCurrentDialog));
        }
    }

    @Override
    public void addMember(ChatMessage chatMessage) {
        // Only the first member is shown, so the message must carry at least one member.
        UserProfile member = (UserProfile) chatMessage.getMembers().get(0);
        notificationTitle.setText(member.getScreenName());
        // The text is the owner's preference value, or else the sent-photo string when a
        // conversation is present; with neither, the previous notification's message stays.
        if (chatMessage.getOwner().getPreference() != null) {
            notificationMessage.setText(chatMessage.getOwner().getPreference().getValue());
        } else if (chatMessage.getOwner().getConversation() != null) {
            notificationMessage.setText(getString(R.string.user_sent_photo, member.getScreenName()));
        }
        com.bumptech.glide.request.RequestOptions profileOptions = new com.bumptech.glide.request.RequestOptions().transform(new CircleTransform())
                .transform(new CircleTransform()).placeholder(R.drawable.avatar_placeholder);
        com.bumptech.glide.Glide.with(VideoChatActivity.this).load(member.getPhone())
                .apply(profileOptions).into(notificationImage);
        // Slide the in-app notification in from the left edge
        if (notificationLayout.getVisibility() != View.VISIBLE) {
            // The notification slides in only when it is hidden. Example: on a screen 1080 px wide
            // it starts at X translation -1080 and animates to 0. A notification that is already
            // visible just gets the new content.
            ObjectAnimator animator = ObjectAnimator.ofFloat(notificationLayout, View.TRANSLATION_X, -screenWidth, 0);
            animator.addListener(new NotificationShowAnimatorListener(this));
            animator.start();
        }

        // Disposing the old timer restarts the countdown, so each new message stays up for a full
        // five seconds.
        if (notificationDisposable != null && !notificationDisposable.isDisposed()) {
            notificationDisposable.dispose();
        }

        // Hide the notification automatically after five seconds
        notificationDisposable = Flowable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationAutoDismissConsumer(this));
    }

    @Override
    public void onNextRequested() {
        getPresenter().showCamera();
    }

    @Override
    public void setCallState(SearchCriteria search) {
        Item item = search.item;
        // With no item, the location text keeps its previous value.
        if (item != null) {
            locationPref.setText(item.name);
        }
        GenderPrefHelper.setGenderText(genderpref, search.gender);
        // coinsCount shows search.minAge as text, so a value of 18 becomes "18".
        coinsCount.setText(String.valueOf(search.minAge));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
