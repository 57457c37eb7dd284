/*
 * Robolectric tests of AnalyticsUploader against a local MockWebServer: events are tracked, flush
 * posts them as a multipart request, and the test cuts the part named data out of the raw body,
 * checks its HMAC and decrypts it to JSON. setUp builds a fresh server, a Retrofit aimed at it and
 * a cache directory under a temporary folder for every test, so queued responses and cached files
 * never carry over between tests. The second test proves that a failed batch lands in the cache
 * and goes out again unchanged on the next flush.
 */
package analytics.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.analytics.model.AnalyticsEvent;
import app.analytics.model.ClientInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsUploaderTest {

    /**
     * Each test gets its own root, deleted afterwards, so the file counts on cacheDir see only
     * this test's files.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private AnalyticsUploader uploader;
    private File cacheDir;

    @Before
    public void setUp() throws Exception {
        server.start();
        cacheDir = new File(folder.getRoot(), "analytics");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        AnalyticsLogger logger = new AnalyticsLogger() {
            @Override public void logException(Exception e) { }
            @Override public void log(String message) { }
        };
        // Client info that the uploader writes into each event's meta; the first test reads
        // device_id back from it.
        EventSource source = () -> new ClientInfo("device-1", 139, "user-1", null, 1.5, null, false);
        // The path given here is what the request path is asserted against, and the screen
        // supplier's value is what every event's screen field must hold.
        uploader = new AnalyticsUploader(retrofit, logger, cacheDir.getPath(), "api/v1/analytics_event",
                TimeUnit.HOURS.toMillis(1), source, () -> "HOME_SCREEN", false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void flushPostsTheEncryptedBatchAsPartData() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        uploader.track(new AnalyticsEvent("login", "auth", "N/A"));
        uploader.track(new AnalyticsEvent("open_chat", "chat", "N/A"));
        uploader.flush();

        // Waits up to five seconds in case flush sends off the calling thread; a null result means
        // nothing arrived.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/api/v1/analytics_event", request.getPath());
        JsonObject batch = new JsonParser().parse(decrypt(dataPart(request))).getAsJsonObject();
        JsonArray events = batch.getAsJsonArray("events");
        // Both tracked events go out in one batch, in the order they were tracked.
        assertEquals(2, events.size());
        JsonObject first = events.get(0).getAsJsonObject();
        assertEquals("login", first.get("event").getAsString());
        assertEquals("auth", first.get("category").getAsString());
        assertEquals("HOME_SCREEN", first.get("screen").getAsString());
        assertEquals("device-1", first.getAsJsonObject("meta").get("device_id").getAsString());
        assertEquals("open_chat", events.get(1).getAsJsonObject().get("event").getAsString());
    }

    @Test
    public void failedBatchIsCachedAndSentAgainOnTheNextFlush() throws Exception {
        // The batch fails, and so does the retry of the cache that the same flush makes.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        uploader.track(new AnalyticsEvent("login", "auth", "N/A"));
        uploader.flush();
        byte[] failed = dataPart(server.takeRequest(5, TimeUnit.SECONDS));
        // The cache retry within the same flush sends exactly the bytes of the first attempt, IV
        // included.
        assertArrayEquals(failed, dataPart(server.takeRequest(5, TimeUnit.SECONDS)));
        // After both failures exactly one file holds the batch.
        assertEquals(1, cacheDir.listFiles().length);

        server.enqueue(new MockResponse().setResponseCode(200));
        uploader.flush();
        byte[] resent = dataPart(server.takeRequest(5, TimeUnit.SECONDS));
        // The next flush sends the cached bytes unchanged, and after its 200 the cache file is
        // gone.
        assertArrayEquals(failed, resent);
        assertEquals(0, cacheDir.listFiles().length);
    }

    /** The bytes of the multipart part named "data". */
    private static byte[] dataPart(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        // The part ends where CRLF, two dashes and the boundary from the Content-Type header
        // begin; the 9 skips the characters of boundary= itself.
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        byte[] body = request.getBody().readByteArray();
        int name = indexOf(body, "name=\"data\"".getBytes(StandardCharsets.UTF_8), 0);
        // The blank line is looked for only after the part's name, so headers of any earlier part
        // are skipped; the part's bytes start 4 bytes past it.
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), name) + 4;
        return Arrays.copyOfRange(body, start, indexOf(body, boundary, start));
    }

    /**
     * Plain byte search; stopping at data.length - part.length keeps i + j inside data, and not
     * finding throws so the test fails instead of slicing with -1.
     */
    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        throw new AssertionError("not found");
    }

    /** IV | AES-CBC ciphertext | HMAC-SHA256 of the ciphertext, with the keys EventEncryptor uses. */
    private static String decrypt(byte[] payload) throws Exception {
        byte[] iv = Arrays.copyOfRange(payload, 0, 16);
        // Layout is a 16-byte IV, the ciphertext, then a 32-byte tag: a 96-byte payload carries 48
        // bytes of ciphertext.
        byte[] cipherText = Arrays.copyOfRange(payload, 16, payload.length - 32);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("YOUR_HMAC_SIGNING_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The tag is checked over the ciphertext alone, before decrypting.
        assertArrayEquals(Arrays.copyOfRange(payload, payload.length - 32, payload.length), mac.doFinal(cipherText));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
    }
}
