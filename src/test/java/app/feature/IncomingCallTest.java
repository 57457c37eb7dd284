/*
 * Drives an incoming direct call end to end: a caller with its own socket opens a chat with the
 * signed-in user and starts a call from the history twice through the REST API, while the user's
 * chat screen is open. Declining the dialog must send end_video_call for that session to the
 * caller; accepting must start VideoChatActivity with the chat and session ids. ring starts each
 * call and blocks until a new dialog is showing.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.chat.ChatPresenter;
import app.db.ChatMessage;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.chat.VideoChatActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A direct call from the chat history rings on any screen (BaseActivity with an RxPresenter). */
public class IncomingCallTest extends AppTest {

    @Test
    public void declineEndsTheCallAndAcceptOpensTheVideoChat() throws Exception {
        Peer me = signIn("callee-" + System.nanoTime() + "@example.com");
        // Waiting for the profile frame confirms the caller's socket is up before the chat and
        // calls are made.
        Peer caller = Peer.create("caller-" + System.nanoTime() + "@example.com").connect();
        caller.frame("profile");
        // The screen name the dialog's request text must contain.
        caller.put("api/v1/profile", "screenname", "Cara");
        String chatId = caller.post("api/v1/add_by_username", "username", me.username)
                .getAsJsonObject("chat").get("chat_id").getAsString();
        // The open screen brings the app to the foreground: its socket connects and gets the chat.
        ChatDetailsActivity chat = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(app, ChatDetailsActivity.class).putExtras(ChatPresenter.createBundle(chatId))).setup().get();
        // Calls are rung only once the chat row with this id is in the history realm.
        waitFor("the chat", () -> component.historyRealmManager().getRealmInstance().where(ChatMessage.class)
                .equalTo("id", chatId).findFirst() != null);

        String declined = ring(caller, chatId);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.incoming_call_request, "Cara"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the click's posted work so the end_video_call frame is sent before the caller's
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject end = caller.frame("end_video_call");
        // The ending must name the session that was declined, not some other.
        assertEquals(declined, end.get("session_id").getAsString());

        String accepted = ring(caller, chatId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = nextStarted(chat);
        assertEquals(VideoChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(chatId, call.getStringExtra("EXTRA_CONVERSATION_ID"));
        assertEquals(accepted, call.getStringExtra("EXTRA_SESSION_ID"));
    }

    /** The caller starts a call from the history; returns its session once the dialog shows. */
    private static String ring(Peer caller, String chatId) {
        // Remembered so the second ring waits for a new dialog instead of taking the one already
        // declined.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        String session = caller.post("api/v1/start_video_chat_from_history", "chat_id", chatId)
                .get("session_id").getAsString();
        waitFor("the incoming-call dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return session;
    }
}
