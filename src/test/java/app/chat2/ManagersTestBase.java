package app.chat2;

import android.app.Activity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltevia.melon.AppTest;
import io.realm.Realm;
import io.realm.RealmModel;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;

/** The managers as the app joins them, with a signed-in user whose socket is open. */
abstract class ManagersTestBase extends AppTest {

    /**
     * Signs in, brings the app to the foreground (which opens the socket) and waits for the profile
     * and the first sync, which would end a chat that reached the app before it.
     */
    protected Peer online(String email) {
        Peer me = signIn(email);
        Robolectric.buildActivity(Activity.class).setup();
        waitFor("my socket profile", () -> me.userId.equals(component.chatRepository().currentUserId));
        waitFor("the first sync", () -> component.appPreferences().getLastBatchSyncTime() > 0);
        return me;
    }

    /** The other user sends a photo into the chat, as the app uploads one (send_photo); returns the reply's data. */
    protected static JsonObject upload(Peer from, File photo, String chatId) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("chat_id", chatId)
                .addFormDataPart("photo", photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo)).build();
        Request request = new Request.Builder().url(backend.apiUrl() + "api/v1/send_photo")
                .header("x-login-token", from.token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of the user's next socket frame of this type in this chat; other frames stay queued. */
    protected static JsonObject frame(Peer peer, String type, String chatId) throws InterruptedException {
        List<JsonObject> passed = new ArrayList<>();
        try {
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
                JsonObject frame = peer.frames.poll(100, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    continue;
                }
                JsonObject data = frame.getAsJsonObject("data");
                if (type.equals(frame.get("type").getAsString()) && data.has("chat_id")
                        && chatId.equals(data.get("chat_id").getAsString())) {
                    return data;
                }
                passed.add(frame);
            }
            throw new AssertionError("no " + type + " frame in chat " + chatId);
        } finally {
            peer.frames.addAll(passed);
        }
    }

    /** An unmanaged copy of the first row of the default realm with field = value, or null. */
    protected static <T extends RealmModel> T find(Class<T> type, String field, String value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            T row = realm.where(type).equalTo(field, value).findFirst();
            return row == null ? null : realm.copyFromRealm(row);
        }
    }
}
