package app.chat.socket;

import com.zaltevia.entity.socket.TSocketMessage;

import app.chat2.AppForegroundMonitor;
import app.chat2.AppForegroundMonitor.AppState;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;
import app.net.ConnectionManager;
import app.net.ConnectionState;
import app.net.ValueStream;

import f.b.b.b_2;
import f.b.j.a_2;

import j.F;
import j.I;
import j.U;

import java.util.HashMap;
import java.util.Map;

/**
 * One websocket link that opens with the stored token and routes each incoming message, by its
 * type string, to the stream registered for that type.
 */
public class SocketConnection implements ConnectionManager {

    private final AppPreferences preferences;

    private final ChatItem config;

    private final F okHttpClient;

    /**
     * The worker threads
     */
    f.b.r scheduler = a_2.a();

    /**
     * The current connection state
     */
    ConnectionState state = ConnectionState.DISCONNECTED;

    /**
     * The connection events observer
     */
    f.b.k.a_2<ConnectionState> stateSubject = f.b.k.a_2.g();

    /**
     * The websocket listener
     */
    U listener;

    /**
     * The active web socket
     */
    j.T webSocket;

    /**
     * The active socket message type handlers
     */
    private Map<String, ValueStream<?>> handlers = new HashMap<>();

    d.c.c.B gson;

    /**
     * The subscription handle to reconnection timer
     */
    b_2 connectSubscription;

    private final d.c.c.q serializer;

    private final g.a.a_2<I> requestProvider;

    private AppState appState;
    final AppForegroundMonitor lifecycle;

    public SocketConnection(AppPreferences preferences, ChatItem config,
                            F okHttpClient, d.c.c.q serializer,
                            g.a.a_2<I> requestProvider,
                            AppForegroundMonitor lifecycle,
                            SchedulerProvider schedulerConfig) {
        gson = new d.c.c.B();
        listener = new SocketListener(this);
        this.preferences = preferences;
        this.config = config;
        this.okHttpClient = okHttpClient;
        this.serializer = serializer;
        this.requestProvider = requestProvider;
        this.lifecycle = lifecycle;

        lifecycle
                .observeState()
                .a(schedulerConfig.ioScheduler())
                .a(new SocketEventConsumer(this));

    }

    @Override
    public void connect() {
        // Without a stored token the attempt is skipped and the state is left unchanged.
        if (preferences.getUserToken() == null) {
            n.a.b_2.a("start socket connect null token");
            return;
        }
        // Only a DISCONNECTED link starts an attempt, so repeated calls while CONNECTING open no
        // second socket.
        if (state == ConnectionState.DISCONNECTED) {
            n.a.b_2.a("start socket connect");
            // State is set and published before the socket is opened, so observers see CONNECTING
            // first.
            state = ConnectionState.CONNECTING;
            stateSubject.onNext(state);
            // A new request is taken from requestProvider on every attempt.
            okHttpClient.a(requestProvider.get(), listener);
        }
    }

    final void startReconnect() {
        // Reconnecting happens only while the app is in the foreground.
        if (!lifecycle.isInForeground()) {
            return;
        }
        if (connectSubscription != null && !connectSubscription.a()) {
            return;
        }
        connectSubscription = createReconnectTimer()
                .a(new ReconnectConsumer(this));
    }

    @Override
    public f.b.m_2<ConnectionState> observeState() {
        return stateSubject;
    }

    f.b.m_2<Long> createReconnectTimer() {
        return f.b.m_2
                .a(0, 15)
                .b(scheduler)
                .b(new BackoffFunction(this))
                .a(new ReconnectDelayFunction(this));
    }

    @Override
    public void disconnect() {
        n.a.b_2.a("start socket disconnect");
        // Nothing to close before a socket exists. 1000 is the WebSocket normal-closure status
        // code.
        if (webSocket != null) {
            webSocket.a(1000, null);
        }
    }

    @Override
    public void subscribe(ValueStream<?> stream, String type) {
        n.a.b_2.a("Register handler for type %s", type);
        // One stream per type: registering the same type again replaces the earlier stream.
        handlers.put(type, stream);
    }

    @Override
    public <T> void sendPayload(String type, T data) {
        TSocketMessage message = new TSocketMessage<>();
        message.type = type;
        message.data = data;
        // Without a socket the message is dropped and only logged, not queued or retried.
        if (webSocket != null) {
            String json = serializer.a(message);
            n.a.b_2.a("Send Socket message : %s", json);
            webSocket.a(json);
        } else {
            n.a.b_2.d(new Exception("Socket is null"));
        }
    }

    @Override
    public void sendCommand(String cmd) {
        f.b.h_2.b(cmd)
                .b(scheduler)
                .a(new SocketReplyMapper(this))
                .a(new SocketTypeRouter(this), new ErrorLogger(this));
    }

    private void onAppStateChanged(AppState state) {
        // A repeated notification of the same state is ignored, so connect or disconnect runs once
        // per change.
        if (state == this.appState) {
            return;
        }
        this.appState = state;
        // Every state other than FOREGROUND disconnects.
        if (this.appState == AppState.FOREGROUND) {
            connect();
        } else {
            disconnect();
        }
    }

    private void dispatchMessage(d.c.c.z reply, String type) {
        try {
            // A type with no registered stream is logged and dropped.
            if (handlers.containsKey(type)) {
                deliver(reply, handlers.get(type));
            } else {
                n.a.b_2.d("UnHandled type : %s", type);
            }
        } catch (d.c.c.F e) {
            n.a.b_2.d(e);
        }
    }

    private <T> void deliver(d.c.c.z reply, ValueStream<T> stream) {
        T value;
        // Two reply shapes: when the "data" check passes, the reply is read as a TSocketMessage of
        // the element type and its data taken; otherwise the reply is read as the element type
        // itself.
        if (reply.b("data")) {
            Class<T> cls = stream.getElementType();
            SocketMessageType dataType = new SocketMessageType(this, cls);
            value = ((TSocketMessage<T>) serializer.a(reply, dataType)).data;
        } else {
            value = serializer.a(reply, stream.getElementType());
        }
        stream.publish(value);
    }

}
