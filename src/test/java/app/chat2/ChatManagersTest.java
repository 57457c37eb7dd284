/*
 * Tests the app's chat managers against the replacement backend. A second user (Peer) acts over
 * REST or its own socket, the app's socket writes ChatMessage and Attachment rows into the default
 * realm, and each test polls those rows with waitFor and find until they appear. Every chat test
 * first calls online, so the app's socket is open and the first sync has run before anything
 * happens in the chat. The private helpers count a chat's rows and failed rows, resend the first
 * failed row of a type, and write a small JPEG for uploads.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import app.db.Attachment;
import app.db.ChatMessage;
import app.db.MediaType;
import app.db.MessageStatus;
import app.db.UserProfile;
import com.google.gson.JsonObject;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TProfileMessage;
import com.zaltevia.entity.socket.TTempChat;
import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

/** Chats and messages: the realms, incoming sync, sending text and photos, socket routing. */
public class ChatManagersTest extends ManagersTestBase {

    @Test
    public void realmsOpenAndHistoryKeepsTheNewestFifty() {
        // The manager has two realms: getRealm is the history realm and getRealmInstance is the
        // chat realm, and profiles seeded in history must not show up in chats.
        HistoryRealmManager realms = component.historyRealmManager();
        try (Realm history = realms.getRealm()) {
            history.executeTransaction(r -> {
                // 55 profiles whose lastSeenAt rises by 1,000,000 ms each: seen0 is the oldest at
                // 1,000,000 and seen54 the newest at 55,000,000.
                for (int i = 0; i < 55; i++) {
                    UserProfile seen = new UserProfile();
                    seen.setUserId("seen" + i);
                    seen.setLastSeenAt(new Date(1000000L * (i + 1)));
                    r.insertOrUpdate(seen);
                }
            });
        }
        realms.initRealms();
        // The trim is awaited by polling, since waitFor also runs work posted to the main looper
        // between checks.
        waitFor("the history trim", () -> {
            try (Realm history = realms.getRealm()) {
                return history.where(UserProfile.class).findAll().size() == 50;
            }
        });
        try (Realm history = realms.getRealm()) {
            // Keeping the newest fifty of 55 drops the five oldest, seen0 to seen4, so seen4 is
            // gone and seen5 is the oldest left.
            assertNull(history.where(UserProfile.class).equalTo("userId", "seen4").findFirst());
            assertNotNull(history.where(UserProfile.class).equalTo("userId", "seen5").findFirst());
        }
        try (Realm chats = realms.getRealmInstance()) {
            assertEquals(0, chats.where(UserProfile.class).findAll().size());
        }
    }

    @Test
    public void incomingChatsMessagesAndPhotosLandInRealm() {
        Peer me = online("in-me@example.com");
        Peer other = Peer.create("in-other@example.com");
        // Featuring the app's user makes the server open a chat, and the reply's chat_id is the id
        // of the ChatMessage row the app should receive.
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);

        // A text row's Attachment id is "message" followed by the server's message_id, so the test
        // builds the same key to find the row.
        String text = "message" + other.post("api/v1/message", "chat_id", chatId, "message", "hello").get("message_id").getAsString();
        waitFor("the message", () -> find(Attachment.class, "id", text) != null);
        assertEquals(MessageStatus.RECEIVED, find(Attachment.class, "id", text).getStatus());
        assertEquals("hello", find(Attachment.class, "id", text).getPreference().getValue());
        // The chat row refers to its newest message by that row's id, not by the message text.
        assertEquals(text, find(ChatMessage.class, "id", chatId).getOwner().getBody());
        assertEquals(1, find(ChatMessage.class, "id", chatId).getPriority());

        // Photo rows are keyed by the bare message_id, with no "message" prefix.
        String photoId = upload(other, jpeg("incoming.jpg"), chatId).get("message_id").getAsString();
        waitFor("the photo", () -> find(Attachment.class, "id", photoId) != null);
        assertEquals(MessageStatus.RECEIVED, find(Attachment.class, "id", photoId).getStatus());

        // Away, the app misses what happens; its next socket gets it in a batch from the last sync time.
        long synced = component.appPreferences().getLastBatchSyncTime();
        component.connectionManager().disconnect();
        // Waiting until the server reports the app offline makes sure the next message is missed
        // live and only reaches the app in the reconnect batch.
        waitFor("the server to see the app go", () -> "offline".equals(
                other.post("api/v1/contact_featured_users", "user_id", me.userId).get("status").getAsString()));
        String missed = "message" + other.post("api/v1/message", "chat_id", chatId, "message", "while away").get("message_id").getAsString();
        // Ending the chat while the app is away means the reconnect batch leaves it out, which is
        // what marks it DISCONNECTED.
        other.post("api/v1/disconnect", "chat_id", chatId);
        component.connectionManager().connect();
        waitFor("the missed message", () -> find(Attachment.class, "id", missed) != null);
        // A batch lists the open chats: the ones it leaves out have ended.
        waitFor("the ended chat", () -> find(ChatMessage.class, "id", chatId).getPresence() == ChatMessage.Presence.DISCONNECTED);
        // The batch's sync time is stored after its updates.
        waitFor("the new sync time", () -> component.appPreferences().getLastBatchSyncTime() > synced);
    }

    @Test
    public void failedSendsEndFailedAndAreSentAgain() throws Exception {
        Peer me = online("fail-me@example.com");
        Peer other = Peer.create("fail-other@example.com").connect();
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        // With the chat ended before sending, both the text and the photo send end as
        // SENDING_FAILED rows.
        other.post("api/v1/disconnect", "chat_id", chatId);
        waitFor("the ended chat", () -> find(ChatMessage.class, "id", chatId) != null
                && find(ChatMessage.class, "id", chatId).getPresence() == ChatMessage.Presence.DISCONNECTED);
        ChatRepository chats = component.chatRepository();
        File photo = jpeg("retried.jpg");
        chats.sendMessage("are you there", chatId);
        chats.sendMediaMessage(null, photo.getPath(), 1, chatId);
        waitFor("both sends to fail", () -> failed(chatId) == 2);
        resend(chats, chatId, MediaType.CHAT);
        // A resend into the still-ended chat fails again, and the count stays at 2 because the
        // existing row is reused rather than a new one added.
        waitFor("the resend to fail again", () -> failed(chatId) == 2);

        // Featuring the app's user again lets the following resends go through.
        other.post("api/v1/contact_featured_users", "user_id", me.userId);
        resend(chats, chatId, MediaType.CHAT);
        // The text is resent and its relayed frame awaited before the picture is resent, so each
        // resend is seen reaching the other user on its own.
        String text = "message" + frame(other, "message", chatId).get("message_id").getAsString();
        resend(chats, chatId, MediaType.PICTURE);
        String picture = frame(other, "photo_message", chatId).get("message_id").getAsString();
        waitFor("both rows sent", () -> find(Attachment.class, "id", text) != null && find(Attachment.class, "id", picture) != null);
        assertEquals(MessageStatus.SENT, find(Attachment.class, "id", text).getStatus());
        // The resent picture row keeps the local file path as its conversation title.
        assertEquals(photo.getPath(), find(Attachment.class, "id", picture).getConversation().getTitle());
        assertEquals(0, failed(chatId));
        // Two rows and no failures: the successful resends updated the failed rows instead of
        // adding new ones.
        assertEquals(2, rows(chatId));
    }

    @Test
    public void sendingAPhotoUploadsItAndUpdatesTheRow() throws Exception {
        Peer me = online("photo-me@example.com");
        Peer other = Peer.create("photo-other@example.com").connect();
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);

        File photo = jpeg("outgoing.jpg");
        // A null row with a local path starts a new photo send.
        component.chatRepository().sendMediaMessage(null, photo.getPath(), 1, chatId);
        // The other user's relayed frame carries the message_id that the app's row takes once the
        // upload is done.
        JsonObject relayed = frame(other, "photo_message", chatId);
        String id = relayed.get("message_id").getAsString();
        waitFor("the uploaded row", () -> find(Attachment.class, "id", id) != null);
        Attachment sent = find(Attachment.class, "id", id);
        assertEquals(MessageStatus.SENT, sent.getStatus());
        assertEquals(photo.getPath(), sent.getConversation().getTitle());
        // Exactly one row in the chat, so the upload updated the row it started with.
        assertEquals(1, rows(chatId));
    }

    @Test
    public void socketEventsReachTheirStreams() throws Exception {
        Peer me = online("route-me@example.com");
        Peer other = Peer.create("route-other@example.com").connect();
        ChatSocketManager sockets = component.chatSocketManager();
        // A thread-safe list, because subscribers may add events while waitFor streams over the
        // list.
        List<Object> got = new CopyOnWriteArrayList<>();
        sockets.tempChatEvents().subscribe(got::add);
        sockets.profileEvents().subscribe(got::add);
        sockets.textChatEvents().subscribe(got::add);

        // Both users enqueue so the server matches them, and the match reaches the app as a
        // TTempChat event.
        me.post("api/v1/enqueue");
        other.post("api/v1/enqueue");
        waitFor("the match", () -> got.stream().anyMatch(e -> e instanceof TTempChat));
        // The temporary chat's id is reused both for the in-call text and for the chat that is
        // later saved to the realm.
        String chatId = ((TTempChat) got.get(0)).chat.chatId;

        other.put("api/v1/like", "user_id", me.userId);
        waitFor("the like", () -> got.stream().anyMatch(e -> e instanceof TProfileMessage));

        JsonObject text = new JsonObject();
        text.addProperty("chat_id", chatId);
        text.addProperty("message", "during the call");
        // A text_chat frame from the other user's socket should reach the app's textChatEvents
        // stream as a TMessage.
        other.send("text_chat", text);
        waitFor("the call text", () -> got.stream().anyMatch(e -> e instanceof TMessage
                && "during the call".equals(((TMessage) e).message)));

        // Featuring the app's user turns the call's chat into a realm chat with the same id.
        other.post("api/v1/contact_featured_users", "user_id", me.userId);
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);
        other.post("api/v1/disconnect", "chat_id", chatId);
        waitFor("the ended chat", () -> find(ChatMessage.class, "id", chatId).getPresence() == ChatMessage.Presence.DISCONNECTED);
    }

    /**
     * Counts every Attachment in the chat, whatever its status.
     */
    private static int rows(String chatId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Attachment.class).equalTo("conversationId", chatId).findAll().size();
        }
    }

    /**
     * Counts only the chat's rows whose status is SENDING_FAILED.
     */
    private static int failed(String chatId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            int n = 0;
            for (Attachment row : realm.where(Attachment.class).equalTo("conversationId", chatId).findAll()) {
                n += row.getStatus() == MessageStatus.SENDING_FAILED ? 1 : 0;
            }
            return n;
        }
    }

    /** Sends the chat's failed row of this type again, as the chat screen's retry does. */
    private static void resend(ChatRepository chats, String chatId, MediaType type) {
        // Only the first failed row of the given type is resent; the method returns right after
        // it.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Attachment row : realm.where(Attachment.class).equalTo("conversationId", chatId).findAll()) {
                if (row.getType() == type && row.getStatus() == MessageStatus.SENDING_FAILED) {
                    if (type == MediaType.CHAT) {
                        chats.resendMessage(row);
                        // The status of the managed row is already SENDING when resendMessage
                        // returns.
                        assertEquals(MessageStatus.SENDING, row.getStatus());
                    } else {
                        // A picture is resent through sendMediaMessage, passing the failed row
                        // with a null path and a null chat id.
                        chats.sendMediaMessage(row, null, 1, null);
                    }
                    return;
                }
            }
        }
        // Reaching this line means the chat had no failed row of that type, so the test fails.
        throw new AssertionError("no failed " + type);
    }

    private File jpeg(String name) {
        // The file goes into the app's cache directory under the given name, replacing any earlier
        // file of that name.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 48 bitmap compressed as JPEG at quality 90 gives a real image file for
            // uploads and sends.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
