/*
 * Builds the app's networking pieces by hand from NetworkModule's providers and checks three paths
 * against a local backend: registration and login through the auth Retrofit, two users' sockets
 * relaying a text chat, and an analytics event reaching the server. setUp wires one Gson, a plain
 * Retrofit and the analytics uploader for every test, while the helpers api, socket and prefs
 * build per-user pieces on demand, each over its own SharedPreferences. The backend is started
 * once for the class, so accounts and stored events persist between tests; the e-mails differ per
 * test and the analytics check measures growth from a baseline.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import analytics.service.AnalyticsUploader;
import app.analytics.Analytics;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsScreen;
import app.analytics.DeviceInfoProvider;
import app.analytics.ScreenHistory;
import app.chat.socket.ApiService;
import app.chat.socket.ApiUrlInterceptor;
import app.chat.socket.AppPreferences;
import app.chat.socket.HeaderInterceptor;
import app.chat.socket.SocketConnection;
import app.chat2.AppForegroundMonitor;
import app.chat2.UserProfileHolder;
import app.mvp.ChatItem;
import app.net.ConnectionState;
import app.net.HttpStatusException;
import app.net.ValueStream;
import backend.ReplacementBackend;
import com.google.gson.Gson;
import com.zaltevia.entity.LoginResponse;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TUser;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

/** The REST client, the socket and the analytics upload as NetworkModule builds them, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkLayerTest {

    /**
     * Shared by every test in the class: started before the first and stopped after the last, so
     * data one test registers is still there for later ones.
     */
    private static ReplacementBackend backend;

    private Application app;
    /**
     * The settings NetworkModule reads; setUp points its link at the backend's API URL and its
     * description at the socket URL, which is how every client built here reaches the backend.
     */
    private ChatItem config;
    private Gson gson;
    private ScreenHistory screenHistory;
    /**
     * Kept so the analytics test can call flush on it directly.
     */
    private AnalyticsUploader uploader;
    private Analytics analytics;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ReplacementBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Order matters: gson must exist before any Retrofit, since provideJsonHelper and
     * provideApiHelper take it, and analytics is built last because api() hands it to
     * ApiUrlInterceptor.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = new ChatItem();
        config.subtitle = "com.melontechnologies.melon";
        config.link = backend.apiUrl();
        config.description = backend.socketUrl();
        config.imageUrl = "release";
        config.title = "2.1.0";
        config.index = 139;
        config.thumbUrl = "melon";
        NetworkModule module = new NetworkModule(config, app);
        gson = NetworkModule.provideGson(new IsoDateAdapter(NetworkModule.provideDateFormat()));
        // These device preferences feed only the analytics path; the login and socket tests make
        // their own named stores through prefs(name).
        AppPreferences prefs = module.provideDeviceStore();
        screenHistory = new ScreenHistory();
        // Built with provideRetrofit, unlike the provideAuthRetrofit path api() uses.
        Retrofit plain = NetworkModule.provideRetrofit(client(prefs), NetworkModule.provideHeaders(), config,
                NetworkModule.provideJsonHelper(gson));
        uploader = NetworkModule.provideEventClient(plain, new AnalyticsLogger(), screenHistory,
                module.provideEventAdapter(new DeviceInfoProvider(config, prefs, new UserProfileHolder())), app);
        analytics = new Analytics(app, uploader, screenHistory);
    }

    /**
     * Each call makes a new client whose HeaderInterceptor reads the given preferences, so every
     * user's requests go through that user's own store.
     */
    private OkHttpClient client(AppPreferences prefs) {
        return NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(config),
                new HeaderInterceptor(config, prefs));
    }

    /**
     * A fresh ApiService per call, over a client bound to these preferences; calls made after
     * saveSession see the store as it then stands.
     */
    private ApiService api(AppPreferences prefs) {
        Retrofit retrofit = NetworkModule.provideAuthRetrofit(client(prefs),
                NetworkModule.provideApiHelper(NetworkModule.provideHeaders(), gson), config,
                new ApiUrlInterceptor(analytics), NetworkModule.provideJsonHelper(gson));
        return NetworkModule.provideApiService(retrofit);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; distinct names give separate stores, so saving one user's
     * session never overwrites another's.
     */
    private AppPreferences prefs(String name) {
        return new AppPreferences(app.getSharedPreferences(name, 0));
    }

    /**
     * The supplier defers building the socket request until the connection asks for it, reading
     * the preferences at that time; disableCache wraps the per-user client.
     */
    private SocketConnection socket(AppPreferences prefs) {
        return new SocketConnection(prefs, config, NetworkModule.RequestHelpers.disableCache(client(prefs)), gson,
                () -> NetworkModule.RequestHelpers.provideSocketRequest(config, prefs),
                new AppForegroundMonitor(app), NetworkModule.provideGsonBuilder());
    }

    /**
     * Register reports a new account, login returns the same user id, the saved token reads back
     * unchanged, and a wrong password surfaces the server's error.
     */
    @Test
    public void loginAnswersTheTokenAndProfileAndAWrongPasswordTheServersError() {
        AppPreferences prefs = prefs("login");
        ApiService api = api(prefs);
        LoginResponse created = api.register("ann@example.com", "secret1").blockingFirst();
        assertTrue(created.newAccount);

        LoginResponse login = api.login("ann@example.com", "secret1").blockingFirst();
        assertNotNull(login.loginToken);
        assertEquals(created.profile.userId, login.profile.userId);
        assertEquals("ann@example.com", login.profile.email);
        prefs.saveSession(login.loginToken);
        assertEquals(login.loginToken, prefs.getUserToken());

        // blockingFirst throws a RuntimeException; the test expects the HttpStatusException as its
        // cause, and a ClassCastException here would mean some other failure.
        try {
            api.login("ann@example.com", "wrong").blockingFirst();
            fail("a wrong password must fail");
        } catch (RuntimeException e) {
            HttpStatusException error = (HttpStatusException) e.getCause();
            assertTrue(error.getMessage(), error.getMessage().toLowerCase().contains("password"));
        }
    }

    @Test
    public void socketReceivesItsProfileAndRelaysATextChat() throws Exception {
        AppPreferences annPrefs = prefs("ann");
        AppPreferences bobPrefs = prefs("bob");
        LoginResponse ann = api(annPrefs).register("ann2@example.com", "secret1").blockingFirst();
        LoginResponse bob = api(bobPrefs).register("bob@example.com", "secret1").blockingFirst();
        annPrefs.saveSession(ann.loginToken);
        bobPrefs.saveSession(bob.loginToken);
        // addByUsername opens a chat between the two users; its id addresses the text sent below.
        String chatId = api(annPrefs).addByUsername(bob.profile.username).blockingFirst().chat.chatId;

        Stream<TUser> annProfile = new Stream<>(TUser.class);
        Stream<TMessage> bobTexts = new Stream<>(TMessage.class);
        SocketConnection annSocket = socket(annPrefs);
        SocketConnection bobSocket = socket(bobPrefs);
        // Subscribing before the activity starts the connections keeps the profile frame the
        // server sends from slipping past the stream.
        annSocket.subscribe(annProfile, "profile");
        bobSocket.subscribe(bobTexts, "text_chat");
        // A started activity brings the app to the foreground, which is when sockets connect.
        Robolectric.buildActivity(Activity.class).setup();
        // Each wait fails after ten seconds instead of hanging if a socket never reaches
        // CONNECTED.
        annSocket.observeState().filter(s -> s == ConnectionState.CONNECTED).timeout(10, TimeUnit.SECONDS).blockingFirst();
        bobSocket.observeState().filter(s -> s == ConnectionState.CONNECTED).timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertEquals(ann.profile.userId, annProfile.next().userId);
        TMessage text = new TMessage();
        text.chatId = chatId;
        text.message = "hello";
        // The message carries no userId; the sender id asserted on Bob's side is filled in along
        // the relay.
        annSocket.sendPayload("text_chat", text);
        TMessage received = bobTexts.next();
        assertEquals("hello", received.message);
        assertEquals(ann.profile.userId, received.userId);
    }

    /**
     * Counts stored events first, flushes, then polls every 50 ms for up to ten seconds until the
     * count rises.
     */
    @Test
    public void trackedEventIsPostedToTheServer() throws Exception {
        int before = backend.stored("analytics_event").size();
        analytics.trackEvent(AnalyticsScreen.API, "LOGIN");
        uploader.flush();
        long end = System.currentTimeMillis() + 10000;
        while (backend.stored("analytics_event").size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Fails only if nothing arrived in time; more than one new event still passes.
        assertFalse(backend.stored("analytics_event").size() == before);
    }

    /** A socket message stream whose values the test waits for. */
    private static final class Stream<T> extends ValueStream<T> {
        private final Class<T> type;
        /**
         * Unbounded; values arriving before next() is called wait here.
         */
        private final java.util.concurrent.BlockingQueue<T> values = new java.util.concurrent.LinkedBlockingQueue<>();

        /**
         * Subscribing in the constructor captures values from creation on, before the socket
         * delivers anything.
         */
        Stream(Class<T> type) {
            this.type = type;
            observe().subscribe(values::add);
        }

        /**
         * Reports the class given at construction, for example TUser.class for the profile stream.
         */
        @Override public Class<T> getElementType() {
            return type;
        }

        /**
         * Waits up to ten seconds; a timeout returns null, which becomes the "no socket message"
         * failure.
         */
        T next() throws InterruptedException {
            T value = values.poll(10, TimeUnit.SECONDS);
            assertNotNull("no socket message", value);
            return value;
        }
    }
}
