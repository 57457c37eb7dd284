/*
 * Manages one websocket and routes its JSON messages to typed streams. The constructor subscribes
 * to app foreground state, and onAppStateChanged connects on foreground and disconnects otherwise.
 * connect runs only with a stored token and only from DISCONNECTED, publishing CONNECTING through
 * stateSubject first. Replies are matched by type to the ValueStream registered with subscribe and
 * decoded in deliver, while sendPayload wraps outgoing data in a TSocketMessage. Reconnection runs
 * as an RxJava timer held in connectSubscription, which only starts in the foreground and never
 * while another is still running.
 */
package app.chat.socket;

import com.zaltevia.entity.socket.TSocketMessage;

import app.chat2.AppForegroundMonitor;
import app.chat2.AppForegroundMonitor.AppState;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;
import app.net.ConnectionManager;
import app.net.ConnectionState;
import app.net.ValueStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

import java.util.HashMap;
import java.util.Map;

public class SocketConnection implements ConnectionManager {

    private final AppPreferences preferences;

    private final ChatItem config;

    private final OkHttpClient okHttpClient;

    /**
     * The worker threads
     */
    io.reactivex.Scheduler scheduler = Schedulers.computation();

    /**
     * The current connection state
     */
    ConnectionState state = ConnectionState.DISCONNECTED;

    /**
     * The connection events observer
     */
    io.reactivex.subjects.BehaviorSubject<ConnectionState> stateSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * The websocket listener
     */
    WebSocketListener listener;

    /**
     * The active web socket
     */
    okhttp3.WebSocket webSocket;

    /**
     * The active socket message type handlers
     */
    private Map<String, ValueStream<?>> handlers = new HashMap<>();

    com.google.gson.JsonParser gson;

    /**
     * The subscription handle to reconnection timer
     */
    Disposable connectSubscription;

    private final com.google.gson.Gson serializer;

    private final javax.inject.Provider<Request> requestProvider;

    /**
     * Starts as null, so the first reported state always passes the duplicate check in
     * onAppStateChanged.
     */
    private AppState appState;
    final AppForegroundMonitor lifecycle;

    public SocketConnection(AppPreferences preferences, ChatItem config,
                            OkHttpClient okHttpClient, com.google.gson.Gson serializer,
                            javax.inject.Provider<Request> requestProvider,
                            AppForegroundMonitor lifecycle,
                            SchedulerProvider schedulerConfig) {
        gson = new com.google.gson.JsonParser();
        listener = new SocketListener(this);
        this.preferences = preferences;
        this.config = config;
        this.okHttpClient = okHttpClient;
        this.serializer = serializer;
        this.requestProvider = requestProvider;
        this.lifecycle = lifecycle;

        lifecycle
                .observeState()
                .observeOn(schedulerConfig.ioScheduler())
                .subscribe(new SocketEventConsumer(this));

    }

    @Override
    public synchronized void connect() {
        if (preferences.getUserToken() == null) {
            timber.log.Timber.d("start socket connect null token");
            return;
        }
        if (state == ConnectionState.DISCONNECTED) {
            timber.log.Timber.d("start socket connect");
            state = ConnectionState.CONNECTING;
            // The subject is created without a seed value, so observers of observeState receive
            // nothing until the first change, such as this CONNECTING.
            stateSubject.onNext(state);
            okHttpClient.newWebSocket(requestProvider.get(), listener);
        }
    }

    /**
     * Does nothing in the background, or while an earlier timer subscription is not yet disposed.
     */
    final void startReconnect() {
        if (!lifecycle.isInForeground()) {
            return;
        }
        if (connectSubscription != null && !connectSubscription.isDisposed()) {
            return;
        }
        connectSubscription = createReconnectTimer()
                .subscribe(new ReconnectConsumer(this));
    }

    @Override
    public io.reactivex.Observable<ConnectionState> observeState() {
        return stateSubject;
    }

    io.reactivex.Observable<Long> createReconnectTimer() {
        // range(0, 15) emits the indices 0 to 14, so one timer yields at most 15 values. Each
        // index goes through BackoffFunction and then ReconnectDelayFunction on the computation
        // scheduler.
        return io.reactivex.Observable
                .range(0, 15)
                .subscribeOn(scheduler)
                .map(new BackoffFunction(this))
                .flatMap(new ReconnectDelayFunction(this));
    }

    @Override
    public void disconnect() {
        timber.log.Timber.d("start socket disconnect");
        // Disposing the timer first stops pending reconnect attempts. Close code 1000 is the
        // websocket standard's normal closure.
        if (connectSubscription != null) {
            connectSubscription.dispose();
        }
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    @Override
    public void subscribe(ValueStream<?> stream, String type) {
        timber.log.Timber.d("Register handler for type %s", type);
        // Only one stream is kept per type, so a later registration for the same type replaces the
        // earlier one.
        handlers.put(type, stream);
    }

    @Override
    public <T> void sendPayload(String type, T data) {
        TSocketMessage message = new TSocketMessage<>();
        message.type = type;
        message.data = data;
        // With no socket, the message is logged as an error and dropped, not queued.
        if (webSocket != null) {
            String json = serializer.toJson(message);
            timber.log.Timber.d("Send Socket message : %s", json);
            webSocket.send(json);
        } else {
            timber.log.Timber.e(new Exception("Socket is null"));
        }
    }

    @Override
    public void sendCommand(String cmd) {
        // The command is processed on the computation scheduler, and its subscription handle is
        // not kept, so it cannot be cancelled.
        io.reactivex.Flowable.just(cmd)
                .subscribeOn(scheduler)
                .flatMap(new SocketReplyMapper(this))
                .subscribe(new SocketTypeRouter(this), new ErrorLogger(this));
    }

    void onAppStateChanged(AppState state) {
        if (state == this.appState) {
            return;
        }
        this.appState = state;
        if (this.appState == AppState.FOREGROUND) {
            connect();
        } else {
            disconnect();
        }
    }

    void dispatchMessage(com.google.gson.JsonObject reply, String type) {
        try {
            // Types with no registered stream are logged and dropped. A JsonSyntaxException from
            // decoding is caught and logged, so one bad message does not propagate to the caller.
            if (handlers.containsKey(type)) {
                deliver(reply, handlers.get(type));
            } else {
                timber.log.Timber.e("UnHandled type : %s", type);
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
    }

    private <T> void deliver(com.google.gson.JsonObject reply, ValueStream<T> stream) {
        T value;
        // Two reply shapes are accepted. With a data field, the whole reply is parsed through a
        // SocketMessageType built from the stream's element class, and the message's data is
        // published. Without one, the reply object itself is parsed as that class.
        if (reply.has("data")) {
            Class<T> cls = stream.getElementType();
            SocketMessageType dataType = new SocketMessageType(this, cls);
            value = ((TSocketMessage<T>) serializer.fromJson(reply, dataType)).data;
        } else {
            value = serializer.fromJson(reply, stream.getElementType());
        }
        stream.publish(value);
    }

}
