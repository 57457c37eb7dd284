/*
 * Runs a video chat screen, both for random matches made through a server queue and for direct
 * calls tied to a conversation. attachView opens the user, socket, temp-chat, conversation and ad
 * subscriptions. restoreState reads the call arguments from a Bundle, subscribes to media events
 * and requests the local stream; after that, onLocalStreamReady starts a direct call when a
 * conversation id is present and enqueues otherwise. enqueue may stop at an onboarding,
 * remote-count or call-limit gate, and it sets waitingForAd so that ad-state events or a resume
 * retry it. Most stream callbacks are observed on the single scheduler and share mutable fields
 * such as callType, sessionId and userId. detachView disposes the collected subscriptions.
 */
package app.chat;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.zaltevia.entity.socket.TTempChat;

import app.ads.AdContainer;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat.socket.ApiService;
import app.chat.socket.ModelMapper;
import app.chat2.AdManager;
import app.chat2.AudioRouter;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.PopupManager;
import app.chat2.VideoChatManager;
import app.db.ChatMessage;
import app.db.Gender;
import app.di.SchedulerProvider;
import app.dto.SessionInfo;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.screen.CameraPresenter;
import app.mvp.screen.CameraView;
import app.net.ConnectionManager;
import app.net.ConnectionState;
import app.util.ErrorHandler;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.webrtc.MediaStream;

public class VideoChatPresenter extends RxPresenter<CameraView>
        implements CameraPresenter {

    private final Application application;


    /**
     * startDirectCall chooses DIRECT_OFFER while sessionId is still null and DIRECT_ANSWER
     * otherwise; onLocalStreamReady chooses RANDOM_ENQUEUE when there is no conversationId. Checks
     * written as != RANDOM_ENQUEUE also treat a still-null callType as direct.
     */
    public enum CallType {
        DIRECT_ANSWER,
        DIRECT_OFFER,
        RANDOM_ENQUEUE
    }

    private final VideoChatManager connection;
    private final ConnectionManager socket;
    private final ApiService api;
    private final Analytics analytics;
    private final BillingManager userManager;
    private final PopupManager settings;
    private final SharedPreferences preferences;
    private final AdManager adManager;
    private final ChatRepository matchStream;
    private final SchedulerProvider scheduler;
    private final ChatSocketManager eventBus;
    private final AudioRouter renderManager;
    private MediaStream localStream;

    /**
     * Comes first from the restored Bundle and is replaced by the server's id once createSession
     * succeeds. destroy overwrites it from pendingDirectCall, and onStateLoaded compares incoming
     * sessions against it.
     */
    private String sessionId;
    private CallType callType;
    private String conversationId;
    private ChatMessage currentAd;
    private String userId;

    /**
     * While this is true, error alerts are suppressed and the remote-count gate in enqueue is
     * bypassed; setFlag(false) then retries any pending enqueue.
     */
    private boolean paused;
    private ConnectionState socketState;
    /**
     * Set when enqueue stops at a gate. While it is set, terminal ad states and setFlag(false)
     * call enqueue again, and onLocalStreamReady does not enqueue on its own. It is cleared only
     * when a request is actually sent.
     */
    private boolean waitingForAd;

    List<Disposable> disposables = new ArrayList<>();

    /**
     * Both counters rise by one per onChatFound. matchCount drives the onboarding gate and the
     * per-session analytics event; skipCount drives the call limit and is reset when that limit
     * fetches an interstitial.
     */
    private int matchCount;
    private int skipCount;

    /**
     * True only after restoreState has run with a view attached; detachView then stops the
     * connection and prepares media again.
     */
    private boolean sessionRestored;
    /**
     * Latest SessionInfo from onStateLoaded. destroy reads it without a null check, so
     * onStateLoaded must have run first.
     */
    private SessionInfo pendingDirectCall;

    private long startTime;
    private long stopTime;

    public VideoChatPresenter(VideoChatManager connection, ApiService api, ConnectionManager socket,
                              SchedulerProvider scheduler, Application application, BillingManager userManager,
                              Analytics analytics, ChatSocketManager eventBus, AudioRouter renderManager,
                              PopupManager settings, SharedPreferences preferences, ChatRepository matchStream,
                              AdManager adManager) {
        this.connection = connection;
        this.api = api;
        this.socket = socket;
        this.scheduler = scheduler;
        this.application = application;
        this.userManager = userManager;
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.renderManager = renderManager;
        this.settings = settings;
        this.preferences = preferences;
        this.matchStream = matchStream;
        this.adManager = adManager;
    }

    /**
     * Tells the server this client left the queue, fire-and-forget on the io scheduler: success is
     * ignored and errors are only logged. detachView calls it on every detach.
     */
    private void notifyLeave() {
        api.dequeue()
            .subscribeOn(scheduler.ioScheduler())
                .subscribe(
                i -> {
                },
                Timber::e
        );
    }

    /**
     * Tries three gates in order and stops at the first that applies, setting waitingForAd so that
     * a later ad-state event or resume runs it again. The queue request is sent only when no gate
     * applies.
     */
    private void enqueue() {
        Timber.d("Enqueue initiated ");
        // This is exact equality, so the dialog shows only on the enqueue where matchCount equals
        // the configured value. With a value of 3, it fires after the third match and not after
        // the second or fourth.
        boolean genderDialogThreshold = (matchCount == settings.getConfig().getVersion());
        if (settings.shouldShowOnboardingPopup() && genderDialogThreshold) {
            Timber.d("Show gender dialog from video chat");
            getView().showGenderDialog();
            waitingForAd = true;
            return;
        } else if (
                !userManager.isDiscountEligible()
                        && !isPaused()
        ) {
            getView().setRemoteCount(userManager.getMinVersion());
            waitingForAd = true;
            return;
        } else if (isCallLimitReached()) {
            // Resetting skipCount means the limit is next reached only after the same number of
            // further matches.
            adManager.fetchFlurryInterstitial(getView().getActivity());
            skipCount = 0;
            waitingForAd = true;
            return;
        }
        waitingForAd = false;
        // The result of genderToCode goes into enqueueRequest's gender parameter, and the current
        // product id goes into its region parameter.
        enqueueRequest(ModelMapper.genderToCode(userManager.getAudience()),
                userManager.getCurrentProductId());
    }

    /**
     * Read-increment-write with a default of 0, so the first successful enqueue stores 1; apply()
     * writes the change asynchronously.
     */
    private void incrementVideoChatCount() {
        int currentCount = preferences.getInt("PREF_VIDEO_CHAT_COUNT", 0);
        preferences.edit().putInt("PREF_VIDEO_CHAT_COUNT", ++currentCount).apply();
    }

    /**
     * Builds the Bundle that restoreState reads. apiVersion becomes the conversation id, osVersion
     * the session id and deviceId the answerer; appVersion is stored as both the user id and the
     * requester, and isTablet as the initiator flag. destroy reads apiVersion, osVersion,
     * appVersion and deviceId in these same roles.
     */
    public static android.os.Bundle conversationArgs(SessionInfo info) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("EXTRA_CONVERSATION_ID", info.apiVersion);
        bundle.putString("EXTRA_SESSION_ID", info.osVersion);
        bundle.putString("EXTRA_SESSION_ANSWERER", info.deviceId);
        bundle.putString("EXTRA_USER_ID", info.appVersion);
        bundle.putString("EXTRA_SESSION_REQUESTER", info.appVersion);
        bundle.putBoolean("EXTRA_IS_INITIATOR", info.isTablet);
        return bundle;
    }

    private void onAdEvent(AdContainer container) {
        // Only a container whose count is exactly 4 is shown; containers with other counts are
        // dropped without disposing the ad.
        if (container.count == 4) {
            showInterstitial(container);
        }
    }

    /**
     * No session id is stored, so after restoreState sessionId is null and startDirectCall takes
     * the DIRECT_OFFER path.
     */
    public static android.os.Bundle directCallArgs(
            String conversationId,
            String userId) {

        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("EXTRA_CONVERSATION_ID", conversationId);
        bundle.putString("EXTRA_USER_ID", userId);
        bundle.putBoolean("EXTRA_IS_INITIATOR", true);
        return bundle;
    }

    /**
     * The Bundle carries no conversation id, so restoreState leaves conversationId null and
     * onLocalStreamReady takes the random-queue path.
     */
    public static android.os.Bundle enqueueArgs(String region,
                                                String gender) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("EXTRA_REGION", region);
        bundle.putString("EXTRA_GENDER", gender);
        return bundle;
    }

    // offer to peer if current instance has not supplied an session id
    private void startDirectCall(String sessionRequester,
                                 String sessionAnswerer) {

        if (sessionId == null) {
            callType = CallType.DIRECT_OFFER;
            Timber.d("Direct Offer");

        } else {
            callType = CallType.DIRECT_ANSWER;
            Timber.d("Direct Answer");
        }
        // Capture starts and the view receives its resume arguments before the session request
        // goes out; they use sessionId as it is at this moment.
        connection.startCapture();
        getView().onResumeState
                (ChatPresenter2.createArgs(conversationId, sessionId));
        createSession(sessionRequester, sessionAnswerer);
    }

    /**
     * Sends the conversation, requester, answerer and current sessionId. On success, the returned
     * id replaces sessionId and is passed to the connection. On failure, the alert appears only
     * when a view is attached and not paused, but the error is always logged and the connection
     * stopped.
     */
    private void createSession(String sessionRequester, String sessionAnswerer) {
        api.startVideoChatFromHistory(ModelMapper.buildVideoCallParams(conversationId,
                sessionRequester, sessionAnswerer,
                sessionId))
                .subscribeOn(scheduler.ioScheduler())
                .observeOn(scheduler.singleScheduler())
                .subscribe(session -> {
                    sessionId = session.sessionId;
                    connection.setSessionId(sessionId);
                }, e -> {
                    if (getView() != null && !isPaused()) {
                        getView().showCall(ErrorHandler.toAlert(e), true);
                    }
                    Timber.e(e);
                    connection.stop();
                });
    }

    /**
     * Called from restoreState, not from attachView. Remote streams are handled in every direct
     * call, but in a random call only while the connection is not idle. In either case an empty
     * track list skips the renderer but still updates the call state.
     */
    private void subscribeMediaEvents() {

        disposables.add(connection.getRemoteStream()
                .observeOn(scheduler.singleScheduler())
                .subscribe(stream -> {
                    if (callType == CallType.RANDOM_ENQUEUE) {
                        if (!connection.isChatIdle()) {
                            connection.startCapture();
                            Timber.d("Remote Media stream available : "
                                    + stream.videoTracks.size());
                            if (stream.videoTracks.size() > 0) {
                                stream.videoTracks.get(0)
                                        .addRenderer(((CameraView) getView())
                                                .getLocalRenderer());
                            }
                            updateCallState();
                        }
                    } else {
                        Timber.d("Remote Media stream available : "
                                + stream.videoTracks.size());
                        if (stream.videoTracks.size() > 0) {
                            stream.videoTracks.get(0)
                                    .addRenderer(((CameraView) getView())
                                            .getLocalRenderer());
                        }
                        updateCallState();
                    }
                }));

        disposables.add(connection.getConnectionStates()
                .observeOn(scheduler.singleScheduler())
                .subscribe(connectionState -> {
                    // DISCONNECTED re-queues or ends the call, CONNECTED refreshes the connected
                    // scene and FAILED shows an RTC error alert; any other state is ignored.
                    if (connectionState
                            == VideoChatManager.ConnectionState.DISCONNECTED) {
                        onDisconnected();
                    } else if (
                            connectionState
                                    == VideoChatManager.ConnectionState.CONNECTED) {
                        updateCallState();
                    } else if (
                            connectionState
                                    == VideoChatManager.ConnectionState.FAILED) {
                        DialogModel alert = new DialogModel(DialogModel.Kind.ALERT);
                        alert.code = StringResources.error;
                        alert.level = StringResources.error_rtc_v2;
                        ((CameraView) getView()).showDialog(alert);
                    }
                }));

    }

    private void subscribeAdEvents() {
        disposables.add(adManager.observeAd()
                .subscribeOn(scheduler.ioScheduler())
                .observeOn(scheduler.singleScheduler())
                .subscribe(ad -> {
                            Timber.d("Interstitial ad fetched");
                            onAdEvent(ad);
                        },
                        Timber::d)
        );

        disposables.add(adManager
                .observeState()
                        .subscribeOn(scheduler.ioScheduler())
                        .observeOn(scheduler.singleScheduler())
                .subscribe(state -> {
                    Timber.d("Interstitial Ad Status :" + state);
                    // Only terminal ad states resume queueing, and only while a gate is pending.
                    // After the call-limit gate, for example, CLOSED calls enqueue again with
                    // skipCount already back at 0.
                    if (waitingForAd && (state == AdManager.InterstitialState.FAILED ||
                            state == AdManager.InterstitialState.COMPLETED ||
                            state == AdManager.InterstitialState.CLOSED
                    )) {
                        enqueue();
                    }
                })
        );
    }

    private void subscribeMatchEvents() {
        // Conversations whose first member's user id equals userId are dropped, ignoring case.
        // get(0) requires at least one member.
        disposables.add(matchStream.observeConversations()
                .subscribeOn(scheduler.ioScheduler())
                .filter(
                        message -> !message
                                .getMembers().get(0)
                                .getUserId()
                                .equalsIgnoreCase(userId)
                )
                .observeOn(scheduler.singleScheduler())
                .subscribe(
                        this::setInterstitial
                )
        );

    }

    private void subscribeSocketEvents() {
        disposables.add(
                socket.observeState()
                        .subscribeOn(scheduler.ioScheduler())
                        .observeOn(scheduler.singleScheduler())
                        .subscribe(new EventConsumer(this))
        );
    }

    private void subscribeMessages() {
        disposables.add(
                eventBus.tempChatEvents()
                        .observeOn(scheduler.singleScheduler())
                        .subscribe(new TempChatConsumer(this))
        );
    }

    private void subscribeUserEvents() {
        disposables.add(
                userManager.observeState()
                        .observeOn(scheduler.singleScheduler())
                        .subscribe(new ProfileUpdateConsumer(this)
                        )
        );
    }

    /**
     * In a random call the controls return and a new match is requested; in a direct call, or
     * before callType is set, the call ends.
     */
    private void onDisconnected() {
        if (callType == CallType.RANDOM_ENQUEUE) {
            getView().showControls();
            enqueue();
        } else {
            getView().endCall();
        }
    }

    /**
     * Ends the call before showing the long toast. It is reached from onSocketStateChanged while
     * not paused, and from setFlag on resume.
     */
    private void showNoInternet() {
        getView().endCall();
        Toast.makeText(
                application,
                StringResources.error_no_internet_v2,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Needs both the config flag and an exact count match: with a configured value of 5, the limit
     * is reached on the enqueue after the fifth counted match.
     */
    private boolean isCallLimitReached() {
        return settings.getConfig().isAcknowledged()
                && skipCount == settings.getConfig().getErrorCode();
    }

    private void updateCallState() {
        // A callType that is still null also counts as direct here.
        boolean isDirect = (callType != CallType.RANDOM_ENQUEUE);
        getView().showConnectedScene(
                CallPresenter.createArgs(userId, conversationId, isDirect));
    }

    @Override
    public void showEmptyCamera() {
        // Needs currentAd, which is set only by a conversation event from subscribeMatchEvents;
        // its text is saved as view state.
        Bundle bundle = ChatPresenter.createBundle(currentAd.getText());
        getView().saveState(bundle);
    }

    @Override
    public void hideEmptyCamera() {
        Timber.d("On Skip clicked");
        // Without a view the skip does nothing; with one, the pending offer is dropped before
        // re-queueing.
        if (getView() != null) {
            getView().showControls();
            connection.disposeOffer();
            enqueue();
        }
    }

    @Override
    public void clearImage() {
        showEntry(Gender.ANYONE);
        enqueue();
    }

    @Override
    public void showCamera() {
        // The call is left first, ended or skipped according to callType; then userId is blocked,
        // the result is ignored and errors are logged.
        hideCamera();
        api.blockUser(userId)
           .subscribeOn(scheduler.ioScheduler())
                .observeOn(scheduler.singleScheduler())
            .subscribe(
                response -> { },
                Timber::e);
    }

    @Override
    public void reset() {
        enqueue();
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void attachView(CameraView view) {

        // startTime is taken before the view attaches and feeds the INIT_AFTER_START bucket in
        // restoreState; the media subscriptions are made later, in restoreState.
        startTime = System.currentTimeMillis();
        super.attachView(view);
        connection.setRemoteVideoAvailable(true);
        renderManager.start();
        subscribeUserEvents();
        subscribeSocketEvents();
        subscribeMessages();
        subscribeMatchEvents();
        subscribeAdEvents();
        Timber.d(" 111 On scene added");
    }

    private void enqueueRequest(String gender, String region) {
        // retry(2) resubscribes up to twice, so the request is tried at most three times before
        // the error branch runs.
        api.enqueue(region, gender)
                .retry(2L)
                .subscribeOn(scheduler.ioScheduler())
                .observeOn(scheduler.singleScheduler())
                .subscribe(enqueue -> {
                    incrementVideoChatCount();
                }, e -> {
                    DialogModel alert = ErrorHandler.toAlert(e);
                    // a 505 error keeps the connection open
                    boolean prompt = (alert.duration != 505);
                    if (getView() != null && !isPaused()) {
                        // On a 505, the region status is reset from the current announcement before
                        // the alert is shown.
                        if (alert.duration == 505) {
                            userManager.updateStatus(settings.getCurrentAnnouncement());
                        }
                        getView().showCall(alert, prompt);
                    }
                    Timber.e(e);
                    // For any error other than 505 the connection is stopped, whether or not the
                    // alert was shown.
                    if (prompt) {
                        connection.stop();
                    }
                });
    }

    @Override
    public void destroy() {
        // Drops any pending offer, switches the connection to the pending direct call's
        // conversation and session, then starts that call. Because sessionId comes from osVersion,
        // a non-null value makes it a DIRECT_ANSWER.
        connection.disposeOffer();
        SessionInfo session = pendingDirectCall;
        conversationId = session.apiVersion;
        sessionId = session.osVersion;
        connection.setVideoChatMode(conversationId, sessionId,
                session.isTablet);
        Timber.d("Direct call. Is requester ? "
                + pendingDirectCall.isTablet);
        startDirectCall(
                pendingDirectCall.appVersion,
                pendingDirectCall.deviceId
        );
    }

    @Override
    public void detachView() {
        super.detachView();
        stopTime = System.currentTimeMillis();
        notifyLeave();
        renderManager.stop();
        connection.setRemoteVideoAvailable(false);
        Timber.d("Removing disposables");
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        Timber.d("Disconnecting video chat manager");
        // The connection is stopped and media prepared again only for a session that restoreState
        // set up with a view attached.
        if (sessionRestored) {
            connection.stop();
            connection.prepareMedia();
        }
        if (analytics != null) {
            // Reports how many matches this presenter has counted since it was created; matchCount
            // is not reset on detach.
            analytics.trackEvent(AnalyticsScreen.VIDEO_CALL,
                    "NO_OF_MATCHES_PER_SESSION",
                    matchCount);
        }
    }

    @Override
    public void hideCamera() {
        // Direct calls, and a callType that is still null, end the call; a random call skips to
        // the next match.
        if (callType != CallType.RANDOM_ENQUEUE) {
            getView().endCall();
        } else {
            hideEmptyCamera();
        }
    }

    @Override
    public void restoreState(android.os.Bundle bundle) {
        // With no view attached nothing is restored: only the two timing buckets are logged and
        // sessionRestored is cleared.
        if (getView() == null) {
            String duration =
                    analytics.getMillisBucket(
                            System.currentTimeMillis() - startTime);

            analytics.trackEvent(AnalyticsScreen.DEV,
                    "INIT_AFTER_START", duration);
            duration =
                    analytics.getMillisBucket(
                            System.currentTimeMillis() - stopTime);
            analytics.trackEvent(AnalyticsScreen.DEV,
                    "INIT_AFTER_STOP", duration);
            sessionRestored = false;
            return;
        }
        // Reads the keys written by conversationArgs or directCallArgs. A missing key gives null,
        // or false for the initiator flag.
        userId = bundle.getString("EXTRA_USER_ID");
        sessionRestored = true;
        getView().showControls();
        getView().setMuted(settings.getConfig().isLoading());
        this.conversationId = bundle.getString("EXTRA_CONVERSATION_ID");
        this.sessionId = bundle.getString("EXTRA_SESSION_ID");
        String sessionRequester = bundle.getString("EXTRA_SESSION_REQUESTER");
        String sessionAnswerer = bundle.getString("EXTRA_SESSION_ANSWERER");
        boolean isInitiator = bundle.getBoolean("EXTRA_IS_INITIATOR");
        subscribeMediaEvents();
        connection.initVideoChat(conversationId, sessionId, isInitiator);
        connection.createLocalStream(getView().getEglContext())
                .observeOn(scheduler.singleScheduler())
                .subscribe(new MediaStreamConsumer(this,
                sessionRequester, sessionAnswerer));
    }

    private void setInterstitial(ChatMessage ad) {
        this.currentAd = ad;
        if (getView() != null) {
            getView().addMember(ad);
        }
    }

    /**
     * Displays the interstitial only when a view is attached; otherwise the manager disposes the
     * ad.
     */
    private void showInterstitial(AdContainer container) {
        Timber.d("Interstitial ad ready for display");
        if (getView() != null) {
            Timber.d("Interstitial ad displayed");
            container.flurryInterstitial.displayAd();
        } else {
            Timber.d("scene null, disposing Interstitial ad");
            adManager.disposeAd();
        }
    }

    @Override
    public void showEntry(Gender gender) {
        // Stores the chosen audience, which the next enqueue turns into the gender code, and shows
        // the resulting state.
        userManager.setAudience(gender);
        getView().setCallState(userManager.getState());
    }

    final void onLocalStreamReady(
            MediaStream stream,
            String sessionRequester,
            String sessionAnswerer) {

        this.localStream = stream;
        if (getView() != null) {
            // A local stream without video ends the call and is reported, before any renderer is
            // attached or queueing starts.
            if (localStream.videoTracks.size() == 0) {
                getView().endCall();
                analytics.trackEvent(AnalyticsScreen.VIDEO_CALL,
                        "ERROR_EMPTY_LOCAL_VIDEO_TRACK");
                return;
            }
            // The local camera track goes to the view's getRemoteRenderer.
            localStream.videoTracks.get(0)
                    .addRenderer(getView().getRemoteRenderer());
            // A conversation id from the Bundle means a direct call. Otherwise this is a random
            // call, and it enqueues unless a gate is already waiting.
            if (conversationId != null) {
                startDirectCall(sessionRequester, sessionAnswerer);
            } else {
                callType = CallType.RANDOM_ENQUEUE;
                if (!waitingForAd) {
                    enqueue();
                }
            }
        }
    }

    @Override
    public void showImage(Bitmap bitmap) {
        // Moderation frames are sent only in random calls where both ids are known; a null
        // callType passes both checks.
        if (conversationId == null || userId == null) {
            Timber.d("Not sending moderation image, as conversation id " +
                    "or user id is null");
            return;
        }

        if (callType == CallType.DIRECT_ANSWER ||
                callType == CallType.DIRECT_OFFER) {
            Timber.d("Not sending moderation image in " +
                    "case of direct call");
            return;
        }
        // getExternalFilesDir can return null, and createTempFile then falls back to the default
        // temporary directory.
        java.io.File dir =
                application.getExternalFilesDir("image");

        try {

            java.io.File file =
                    java.io.File.createTempFile(
                            String.valueOf(System.currentTimeMillis()),
                            ".jpg", dir);

            if (bitmap != null) {
                Timber.d("File path %s", file.getAbsolutePath());
                Timber.d("Bitmap width %d, height %d", bitmap.getWidth(),
                        bitmap.getHeight());
                // Flushed and closed before the file is wrapped, so the upload reads the complete
                // image; a failed write closes it too.
                try (java.io.BufferedOutputStream stream = new
                        java.io.BufferedOutputStream
                        (new java.io.FileOutputStream(file))) {
                    bitmap.compress(
                            android.graphics.Bitmap.CompressFormat.JPEG,
                            80, stream);
                    stream.flush();
                }
                // The upload has a photo file part, plus conversationId and userId as text/plain
                // parts.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"),
                        file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("photo",
                        file.getName(), requestFile);
                RequestBody moderationRequestId = RequestBody.create(MediaType.parse("text/plain"),
                        conversationId);
                // This local name shadows the field, so this.userId supplies the value.
                RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),
                        this.userId);
                api.moderate(moderationRequestId, body, userId)
                        .subscribeOn(scheduler.ioScheduler())
                        .subscribe(moderationResponse -> {
                            // The temp file is deleted on success and on error, and at once when
                            // the bitmap is null.
                            file.delete();
                            Timber.d("Moderation image " +
                                    "uploaded successfully");
                        }, e -> {
                            file.delete();
                            Timber.e(e);
                        });
            } else {
                file.delete();
            }
        } catch (java.io.IOException ex) {
            Timber.i(ex);
        }
    }

    @Override
    public void setFlag(boolean isPaused) {
        // Resuming retries a gated enqueue; then, if the socket was last seen disconnected, it
        // ends the call with the no-internet toast.
        this.paused = isPaused;
        if (!paused) {
            if (waitingForAd) {
                enqueue();
            }
            if (socketState == ConnectionState.DISCONNECTED) {
                showNoInternet();
            }
        }
    }

    void onChatFound(TTempChat tTempChat) {
        // Both counters rise once per found chat. The conversation id comes from the chat and
        // userId from its first user, so the user list must not be empty.
        matchCount++;
        skipCount++;
        conversationId = tTempChat.chat.chatId;
        userId = ModelMapper.toUserModel(tTempChat.users.get(0)).getUserId();
        Timber.d("Show Connecting Scene");
        getView().onCreateState(ProfilePresenter.createArgs(userId));
    }

    @Override
    protected void onStateLoaded(SessionInfo sessionInfo) {
        // Stored in every case, so destroy can start this call later.
        this.pendingDirectCall = sessionInfo;
        // osVersion must be non-null. A matching session id, ignoring case, creates the session
        // only when a requester and an answerer exist and isTablet is false; otherwise nothing
        // more happens. A different id goes to the base class.
        if ((sessionInfo.osVersion).equalsIgnoreCase(sessionId)) {
            String sessionRequester = sessionInfo.appVersion;
            if (sessionRequester != null) {
                String sessionAnswerer = sessionInfo.deviceId;
                if (sessionAnswerer != null && !sessionInfo.isTablet) {
                    createSession(sessionRequester, sessionAnswerer);
                }
            }
        } else {
            super.onStateLoaded(sessionInfo);
        }
    }

    void onSocketStateChanged(ConnectionState connectionState) {
        // The state is recorded even while paused, and the no-internet handling then waits for
        // setFlag(false).
        this.socketState = connectionState;
        Timber.d("Socket State : %s", socketState);
        if (connectionState == ConnectionState.DISCONNECTED && !isPaused()) {
            showNoInternet();
        }
    }
}
