/*
 * Drives the chat thread screen against the replacement backend, with a second account (peer)
 * acting as the other user. openThread signs in, lets the home screen's first sync finish, and has
 * the peer create a chat and write in it. It then opens that chat from the home list and fills the
 * shared fields me, peer and chatId, which later helpers read. peerFrame reads what the peer's
 * socket receives to confirm what the app sent. choose works the overflow popup menu. The push
 * test sets only me, posts two notifications through the messaging service, and checks each tap
 * opens its own thread.
 */
package com.zaltevia.melon.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.ChatMessage;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.notifications.FcmMessageService;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The chat thread with another user: their messages as cards, sending, liking, ending and reporting. */
public class ChatDetailsTest extends AppTest {

    /**
     * Set by openThread or signIn in the push test, and used by pushAddedBy for the username.
     */
    private Peer me;
    /**
     * Only set by openThread, so peerFrame works only after it.
     */
    private Peer peer;
    /**
     * Id of the chat the peer opened; peerFrame filters the peer's frames by it.
     */
    private String chatId;

    /** A chat the peer opened with the signed-in app and wrote in, opened from the home list. */
    private ChatDetailsActivity openThread(String name) {
        me = signIn(name + "@example.com");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first sync lists the open chats: one that reached the app before it would end.
        waitFor("the first sync", () -> component.appPreferences().getLastBatchSyncTime() > 0);
        peer = Peer.create(name + "-friend@example.com").connect();
        // The peer adds the signed-in user by username; the response's chat object carries the new
        // chat's id.
        chatId = peer.post("api/v1/add_by_username", "username", me.username)
                .getAsJsonObject("chat").get("chat_id").getAsString();
        peer.post("api/v1/message", "chat_id", chatId, "message", "hello there");
        RecyclerView chats = home.findViewById(R.id.recyclerView);
        // A one-element array lets the waiting lambda hand back the row it found, since lambdas
        // cannot assign local variables.
        View[] row = new View[1];
        waitFor("the chat on the home list", () -> (row[0] = rowWith(chats, "hello there")) != null);
        row[0].performClick();
        // The row's click starts the thread screen; nextStarted gives that intent to build it.
        ChatDetailsActivity chat = Robolectric.buildActivity(ChatDetailsActivity.class, nextStarted(home)).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Passes only when exactly one card is attached and it shows the peer's text.
        waitFor("the peer's message card", () -> list.getChildCount() == 1
                && "hello there".equals(((TextView) list.getChildAt(0).findViewById(R.id.chatText)).getText().toString()));
        return chat;
    }

    private static View rowWith(RecyclerView list, String lastMessage) {
        // Looks only at attached children, so a row scrolled out of view is not found; rows
        // without a chat_message view are skipped, and null means no match yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.chat_message);
            if (message != null && lastMessage.equals(message.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The next frame of this type the peer got for this chat, past the team chat's welcome. */
    private JsonObject peerFrame(String type) throws InterruptedException {
        JsonObject frame = peer.frame(type);
        // Frames of this type for other chats are read and dropped. A frame with no chat_id is
        // returned as it is.
        while (frame.has("chat_id") && !chatId.equals(frame.get("chat_id").getAsString())) {
            frame = peer.frame(type);
        }
        return frame;
    }

    @Test
    public void showsThePeersMessagesAndSendsTyped() throws Exception {
        ChatDetailsActivity chat = openThread("sender");
        ((EditText) chat.findViewById(R.id.messageEditText)).setText("  hi back ");
        chat.findViewById(R.id.sendButton).performClick();
        JsonObject sent = peerFrame("message");
        assertEquals("hi back", sent.get("message").getAsString());
        assertEquals(me.userId, sent.get("user_id").getAsString());
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Two items: the peer's card plus the one for the sent message.
        waitFor("my own card", () -> list.getAdapter().getItemCount() == 2);
    }

    /** A push from a new peer named {@code name} adding the signed-in user. */
    private void pushAddedBy(String name) {
        // The sender is never connected, so it only acts through the HTTP API.
        Peer sender = Peer.create(name + "@example.com");
        String added = sender.post("api/v1/add_by_username", "username", me.username)
                .getAsJsonObject("chat").get("chat_id").getAsString();
        JsonObject profile = sender.put("api/v1/profile", "screenname", name);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "add_by_username")
                .putExtra("title", name).putExtra("message", name + " added you").putExtra("chat_id", added)
                .putExtra("users", "[" + profile + "]");
        // Delivers the push as a service start, with flags 0 and start id 1.
        Robolectric.buildService(FcmMessageService.class, push).create().startCommand(0, 1);
    }

    /** Taps this notification and waits for the opened thread to name its sender. */
    private void tapAndSee(Notification shown, String name) throws Exception {
        // Android 12 and later refuse it, unless the app targets below 31 or it names its mutability.
        assertTrue(app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S
                || (shadowOf(shown.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        // Firing the content intent starts an activity recorded on the application's shadow, not
        // on any screen.
        shown.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatDetailsActivity.class.getName(), tap.getComponent().getClassName());
        ChatDetailsActivity chat = Robolectric.buildActivity(ChatDetailsActivity.class, tap).setup().get();
        TextView shownName = chat.findViewById(R.id.user_details_screen_name);
        // The thread names its sender only after loading, hence the wait.
        waitFor(name + "'s name", () -> name.equals(shownName.getText().toString()));
    }

    @Test
    public void pushesWhileAwayPostNotificationsWhoseTapsOpenTheirOwnThreads() throws Exception {
        me = signIn("pushed@example.com");
        pushAddedBy("Pia");
        pushAddedBy("Dana");
        // Opening a screen clears the shown notifications, so both are taken first.
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        // The two notifications may come in either order, so Pia's is picked by its text and
        // Dana's is the other.
        Notification fromPia = "Pia added you".equals(shown.get(0).extras.getString(Notification.EXTRA_TEXT)) ? shown.get(0) : shown.get(1);
        Notification fromDana = shown.get(0) == fromPia ? shown.get(1) : shown.get(0);
        tapAndSee(fromPia, "Pia");
        tapAndSee(fromDana, "Dana");
    }

    @Test
    public void likeReachesThePeer() throws Exception {
        ChatDetailsActivity chat = openThread("liker");
        View like = chat.findViewById(R.id.user_actions_like);
        like.performClick();
        // The like frame the peer receives carries the peer's own user id, the one who was liked.
        assertEquals(peer.userId, peerFrame("like").get("user_id").getAsString());
        // After a like the button stays selected and is disabled.
        assertTrue(like.isSelected());
        assertFalse(like.isEnabled());
    }

    @Test
    public void endChatTellsThePeerAndForgetsTheThread() throws Exception {
        ChatDetailsActivity chat = openThread("ender");
        choose(chat, R.id.user_actions_end_chat);
        assertEquals(chatId, peerFrame("end_chat").get("chat_id").getAsString());
        assertTrue(chat.isFinishing());
        // Ending removes the chat's ChatMessage row with this id from the history realm.
        assertNull(component.historyRealmManager().getRealmInstance().where(ChatMessage.class).equalTo("id", chatId).findFirst());
    }

    @Test
    public void reportBlocksThePeer() throws Exception {
        ChatDetailsActivity chat = openThread("reporter");
        choose(chat, R.id.user_actions_block);
        assertEquals(chatId, peerFrame("end_chat").get("chat_id").getAsString());
        assertTrue(chat.isFinishing());
        // Reporting blocks the peer. A new add by username is refused with the server's message,
        // which peer.post turns into an AssertionError.
        AssertionError refused = assertThrows(AssertionError.class,
                () -> peer.post("api/v1/add_by_username", "username", me.username));
        assertTrue(refused.getMessage(), refused.getMessage().contains("You cannot chat with this user"));
    }

    /** Opens the overflow menu and picks the item with this id. */
    private static void choose(ChatDetailsActivity chat, int itemId) {
        chat.findViewById(R.id.user_actions_overflow).performClick();
        // The overflow click opens a popup; findIn digs the ListView out of its content view.
        ListView menu = findIn(ListView.class, shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Menu items are matched by id, not by position, so reordering the menu does not break
            // the helper.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, 0);
                return;
            }
        }
        // The id is not among the popup's items.
        throw new AssertionError("no such menu item");
    }
}
