/*
 * Wires direct video call events from the socket connection into a stream of SessionInfo, and
 * sends call requests over the API. The constructor stores its collaborators and then calls
 * startCallHistory. That method creates a fresh event stream, subscribes it to the connection for
 * the START_VIDEO_CALL_HISTORY event, and starts observing the user profile on the IO scheduler.
 * observeVideoCall maps each event through DirectVideoCallMapper, which reads userId and
 * realmProvider from this controller.
 */
package app.chat2;

import com.zaltevia.entity.chat.TDirectVideo;

import app.dto.SessionInfo;
import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.net.ValueStream;

import io.reactivex.Flowable;

public class DirectVideoCallController {
    private final ConnectionManager historyRepository;
    private final SchedulerProvider sessionRepository;
    final HistoryRealmManager realmProvider;
    private final ApiService apiService;
    private final UserProfileManager socketService;
    /**
     * Replaced on every startCallHistory call, so a Flowable returned earlier by observeVideoCall
     * keeps following the previous instance.
     */
    private DirectVideoRealmClass callHistory;
    /**
     * Read by DirectVideoCallMapper each time it builds a SessionInfo; it is package-private so
     * helpers in this package can reach it.
     */
    String userId;

    public DirectVideoCallController(ConnectionManager historyRepository,
                                    SchedulerProvider sessionRepository,
                                    HistoryRealmManager realmProvider,
                                    ApiService apiService,
                                    UserProfileManager socketService) {
        this.historyRepository = historyRepository;
        this.sessionRepository = sessionRepository;
        this.realmProvider = realmProvider;
        this.apiService = apiService;
        this.socketService = socketService;
        // Runs during construction, so the socket subscription exists as soon as the controller is
        // returned.
        startCallHistory();
    }

    public void startCallHistory() {
        callHistory = new DirectVideoRealmClass();
        historyRepository.subscribe(callHistory, ChatSocketManager.SocketEvent.START_VIDEO_CALL_HISTORY.value);
        socketService.observeProfile()
                .subscribeOn(sessionRepository.ioScheduler())
                .subscribe(new ResponseConsumer(this));
    }

    public Flowable<SessionInfo> observeVideoCall() {
        return callHistory.observe().flatMap(new DirectVideoCallMapper(this));
    }

    /**
     * Only apiVersion and osVersion are taken from the session. The request is subscribed on the
     * IO scheduler, a success goes to VoidResultConsumer and an error is logged by
     * DirectVideoErrorLogger.
     */
    public void sendVideoCallRequest(SessionInfo sessionInfo) {
        apiService.endVideoChat(sessionInfo.apiVersion, sessionInfo.osVersion)
                .subscribeOn(sessionRepository.ioScheduler())
                .subscribe(new VoidResultConsumer(this), new DirectVideoErrorLogger(this));
    }

    /**
     * Supplies TDirectVideo.class as the element type for the base ValueStream.
     */
    static class DirectVideoRealmClass extends ValueStream<TDirectVideo> {
        @Override
        public Class<TDirectVideo> getElementType() {
            return TDirectVideo.class;
        }
    }
}
