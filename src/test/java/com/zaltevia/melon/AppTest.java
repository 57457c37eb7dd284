package com.zaltevia.melon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.webrtc.CallConfig;
import app.webrtc.MediaStreamListener;
import app.webrtc.RtcClientImpl;
import backend.ReplacementBackend;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltevia.melon.dagger.MelonComponent;
import io.realm.Realm;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;

/**
 * Runs the app as it joins itself: MelonApplication with its MelonComponent, pointed at the
 * replacement backend on 127.0.0.1 through the melon.api.url, melon.socket.url and melon.graph.url
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ReplacementBackend backend;
    private static final OkHttpClient HTTP = new OkHttpClient();

    protected MelonApplication app;
    protected MelonComponent component;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = ReplacementBackend.start(0);
        System.setProperty("melon.api.url", backend.apiUrl());
        System.setProperty("melon.socket.url", backend.socketUrl());
        System.setProperty("melon.graph.url", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void joinApp() {
        app = (MelonApplication) RuntimeEnvironment.getApplication();
        component = (MelonComponent) app.getComponent();
    }

    @After
    public void leaveApp() {
        component.connectionManager().disconnect();
        component.historyRealmManager().clearRealms();
    }

    /**
     * Leaves the main thread as the next test's fresh app expects it. Robolectric drops what a
     * test left queued on the main looper, and with it ButterKnife's re-enabling of clicks after a
     * debounced click, which would swallow every later click: clicks are enabled again here. The
     * thread's Realm handles are closed, so that screens left open here hear nothing of later tests.
     */
    @After
    public void leaveMainThreadClean() throws ReflectiveOperationException {
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        closeFully(component.historyRealmManager()::getRealmInstance);
        closeFully(component.historyRealmManager()::getRealm);
    }

    /** Closes this thread's cached handle however often it was opened (the next open is a new one). */
    private static void closeFully(Supplier<Realm> open) {
        Realm handle = open.get();
        Realm next;
        do {
            handle.close();
            handle.close();
            next = open.get();
        } while (next == handle);
        next.close();
    }

    /** Runs posted main-thread work until the condition holds or ten seconds pass. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view of this type in the tree under the given view, or null. */
    protected static <V extends View> V findIn(Class<V> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = findIn(type, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next activity the given one started, waiting for it. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs the app in as a new user with a birth date, as a finished sign-up leaves it. */
    protected Peer signIn(String email) {
        Peer me = Peer.create(email);
        me.put("api/v1/profile", "birthdate", "1990-01-01T00:00:00.000Z", "gender", "M");
        component.appPreferences().saveSession(me.token);
        return me;
    }

    /** Another user of the backend, talking to it as the app does, with its own socket. */
    protected static final class Peer {
        public final String token;
        public final String userId;
        public final String username;
        public final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        private WebSocket socket;

        private Peer(JsonObject login) {
            token = login.get("login_token").getAsString();
            userId = login.getAsJsonObject("profile").get("user_id").getAsString();
            username = login.getAsJsonObject("profile").get("username").getAsString();
        }

        public static Peer create(String email) {
            return new Peer(call("POST", "api/v1/create", null, "email", email, "password", "secret1"));
        }

        /** Signs up (or in) with Facebook; the sign-in stand-in's tokens begin with the Facebook user's id. */
        public static Peer facebook(String facebookUserId) {
            return new Peer(call("POST", "api/v1/create", null, "facebook_token", facebookUserId + ".token"));
        }

        /** Logs an existing account in by e-mail (or username) and password. */
        public static Peer login(String username, String password) {
            return new Peer(call("POST", "api/v1/login", null, "username", username, "password", password));
        }

        public JsonObject post(String path, String... fields) {
            return call("POST", path, token, fields);
        }

        public JsonObject put(String path, String... fields) {
            return call("PUT", path, token, fields);
        }

        /** Opens this user's socket; its frames land in {@link #frames}. */
        public Peer connect() {
            socket = HTTP.newWebSocket(new Request.Builder().url(backend.socketUrl() + token).build(),
                    new WebSocketListener() {
                        @Override public void onMessage(WebSocket webSocket, String text) {
                            frames.add(new JsonParser().parse(text).getAsJsonObject());
                        }
                    });
            return this;
        }

        /** The data of the next socket frame of the given type, skipping others. */
        public JsonObject frame(String type) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                JsonObject frame = frames.poll(100, TimeUnit.MILLISECONDS);
                if (frame != null && type.equals(frame.get("type").getAsString())) {
                    return frame.getAsJsonObject("data");
                }
            }
            throw new AssertionError("no " + type + " frame");
        }

        public void send(String type, JsonObject data) {
            JsonObject frame = new JsonObject();
            frame.addProperty("type", type);
            frame.add("data", data);
            socket.send(frame.toString());
        }

        private static JsonObject call(String method, String path, String token, String... fields) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) {
                form.add(fields[i], fields[i + 1]);
            }
            Request.Builder request = new Request.Builder().url(backend.apiUrl() + path).method(method, form.build());
            if (token != null) {
                request.header("x-login-token", token);
            }
            try (Response response = HTTP.newCall(request.build()).execute()) {
                JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
                assertTrue(path + ": " + body, response.isSuccessful());
                JsonObject data = body.getAsJsonObject("data");
                assertNotNull(path, data);
                return data;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The other user's WebRTC client (the app's own), signalling through the server as the app does. */
    protected RtcClientImpl rtc(Peer peer, String chatId, String sessionId) {
        RtcClientImpl rtc = new RtcClientImpl();
        rtc.init(app, (sdp, mode) -> peer.post("api/v1/start_video_chat",
                "chat_id", chatId, "session_id", sessionId, "sdp", sdp.description), false);
        rtc.setListener(new Candidates(peer, chatId, sessionId));
        CallConfig config = new CallConfig();
        config.useVideo = true;
        config.localSize = new Point(720, 1280);
        config.frameRate = 30;
        config.iceServers = new ArrayList<>();
        rtc.connect(config);
        rtc.createLocalStream(null);
        return rtc;
    }

    /** The answering user's local candidates, sent on its socket as the app sends its own. */
    private static final class Candidates implements MediaStreamListener {
        private final Peer peer;
        private final String chatId;
        private final String sessionId;

        Candidates(Peer peer, String chatId, String sessionId) {
            this.peer = peer;
            this.chatId = chatId;
            this.sessionId = sessionId;
        }

        @Override public void onIceCandidate(IceCandidate candidate) {
            JsonObject ice = new JsonObject();
            ice.addProperty("sdpMid", candidate.sdpMid);
            ice.addProperty("sdpMLineIndex", candidate.sdpMLineIndex);
            ice.addProperty("candidate", candidate.sdp);
            JsonObject data = new JsonObject();
            data.addProperty("chat_id", chatId);
            data.addProperty("session_id", sessionId);
            data.addProperty("ice_candidate", ice.toString());
            peer.send("trickle_ice", data);
        }

        @Override public void onDataAdded(boolean remoteStream, MediaStream mediaStream) { }
        @Override public void onDataRemoved(boolean remoteStream, MediaStream mediaStream) { }
        @Override public void onConnecting(boolean remoteStream) { }
        @Override public void onConnected() { }
        @Override public void onDisconnected(boolean remoteStream) { }
        @Override public void onFailed(Throwable throwable) { }
    }
}
