/*
 * Robolectric tests that drive VideoChatActivity through its presenter against a test backend,
 * with Peer clients acting as other users over their own sockets. openRandomChat starts the screen
 * with the enqueue extras and blocks until the app's socket is CONNECTED, so later frames reach
 * it; answer and rtc let a peer finish the WebRTC offer and answer with the app's own client.
 * State is read from the enqueue counter in shared preferences, the fragment in
 * fragment_container, VideoChatManager's session field by reflection, and the backend's stored
 * dequeue and moderation records. Each test signs in a new user whose address includes nanoTime.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat2.VideoChatManager;
import app.db.Gender;
import app.dto.SessionInfo;
import app.net.ConnectionState;
import app.webrtc.RtcClientImpl;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.GeoFilterFragment;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.profile.SubscriptionFragment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** app.chat.VideoChatPresenter on VideoChatActivity: random calls and the coin gate before them, an accepted direct call. */
public class VideoChatTest extends AppTest {

    private Peer me;

    @Before
    public void signInWithCamera() {
        me = signIn("queue-" + System.nanoTime() + "@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The screen as a random chat opens it; in the foreground the app's socket connects. */
    private ActivityController<VideoChatActivity> openRandomChat() {
        Intent intent = new Intent(app, VideoChatActivity.class).putExtras(VideoChatPresenter.enqueueArgs(null, null));
        ActivityController<VideoChatActivity> controller = Robolectric.buildActivity(VideoChatActivity.class, intent).setup();
        // Blocks for up to 10 seconds; on timeout blockingFirst throws and the test fails rather
        // than waiting for frames that never come.
        component.connectionManager().observeState().filter(s -> s == ConnectionState.CONNECTED)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        return controller;
    }

    /** Another user with an open socket. */
    private static Peer online(String name) throws InterruptedException {
        Peer peer = Peer.create(name + "-" + System.nanoTime() + "@example.com").connect();
        // The peer is returned only after its profile frame has been read.
        peer.frame("profile");
        return peer;
    }

    private long dequeues() {
        // Only dequeue records of this test's user count, so records of other users or tests don't
        // move the number.
        return backend.stored("dequeue").stream().filter(r -> me.userId.equals(r.get("user_id"))).count();
    }

    private int enqueued() {
        // The app's enqueue counter that waitForEnqueued polls; 0 while the key is absent.
        return component.sharedPreferences().getInt("PREF_VIDEO_CHAT_COUNT", 0);
    }

    private void waitForEnqueued(int count) {
        waitFor(count + " enqueues", () -> enqueued() == count);
    }

    private static String shownScene(VideoChatActivity screen) {
        Fragment scene = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Simple class name of the scene fragment, or null before any is added.
        return scene == null ? null : scene.getClass().getSimpleName();
    }

    /** The other user answers my offer in this chat with the app's own WebRTC client; returns the session. */
    private String answer(Peer other, String chatId) throws InterruptedException {
        JsonObject offer = other.frame("start_video_call");
        assertEquals(chatId, offer.get("chat_id").getAsString());
        String sessionId = offer.get("session_id").getAsString();
        // A real partner answers after the server's reply to my offer has given the screen its session.
        waitFor("my session", () -> sessionId.equals(mySession()));
        // The peer's own RtcClientImpl, bound to this chat and session, answers the SDP from the
        // offer frame.
        rtc(other, chatId, sessionId).replyToOffer(offer.get("sdp").getAsString());
        return sessionId;
    }

    private String mySession() {
        try {
            // setAccessible allows reading the field whatever its access; if it is renamed, every
            // call fails with an AssertionError.
            Field session = VideoChatManager.class.getDeclaredField("videoSessionId");
            session.setAccessible(true);
            return (String) session.get(component.videoChatManager());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean showsCard(View scene, String text) {
        // Only rows currently attached are checked, so a card scrolled out of view is not found.
        RecyclerView cards = scene.findViewById(R.id.recyclerView);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text.equals(((TextView) cards.getChildAt(i).findViewById(R.id.chat_text)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean moderated(String chatId) {
        // True once the backend has stored any moderation record for this chat.
        return backend.stored("moderation").stream().anyMatch(r -> chatId.equals(r.get("chat_id")));
    }

    @Test
    public void queueMatchesConnectsTalksSkipsAndLeaves() throws Exception {
        ActivityController<VideoChatActivity> controller = openRandomChat();
        VideoChatActivity screen = controller.get();
        waitForEnqueued(1);
        // Opening the screen enqueues once and shows the waiting scene.
        assertEquals("WaitingFragment", shownScene(screen));

        // A second user's enqueue matches: both get a tempchat, the screen shows the connecting scene.
        Peer other = online("queue-other");
        other.post("api/v1/enqueue");
        JsonObject match = other.frame("tempchat");
        assertEquals(me.userId, match.getAsJsonArray("users").get(0).getAsJsonObject().get("user_id").getAsString());
        String chatId = match.getAsJsonObject("chat").get("chat_id").getAsString();
        waitFor("the connecting scene", () -> "ConnectingFragment".equals(shownScene(screen)));

        // I waited longer, so the screen offers; the answer connects it and a snapshot goes to moderation.
        answer(other, chatId);
        waitFor("the connected scene", () -> "ConnectedFragment".equals(shownScene(screen)));
        waitFor("the moderation snapshot", () -> moderated(chatId));
        // The snapshot names the partner as the reported user, not me.
        assertEquals(other.userId, backend.stored("moderation").stream().filter(r -> chatId.equals(r.get("chat_id")))
                .findFirst().get().get("reported_user_id"));

        // Text both ways during the call.
        View scene = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ((EditText) scene.findViewById(R.id.messageEditText)).setText("hi there");
        scene.findViewById(R.id.sendButton).performClick();
        // My text reaches the partner as a text_chat frame.
        assertEquals("hi there", other.frame("text_chat").get("message").getAsString());
        JsonObject text = new JsonObject();
        text.addProperty("chat_id", chatId);
        text.addProperty("message", "hello back");
        other.send("text_chat", text);
        waitFor("the partner's text", () -> showsCard(scene, "hello back"));

        // Next (the end of a random call) goes back to waiting, enqueues again and ends the partner's call.
        scene.findViewById(R.id.end_button).performClick();
        // Ending a random call enqueues again, raising the counter from 1 to 2.
        waitForEnqueued(2);
        assertEquals("WaitingFragment", shownScene(screen));
        assertEquals(chatId, other.frame("end_video_call").get("chat_id").getAsString());

        // A new partner: the match stands and gets my offer.
        Peer next = online("queue-next");
        next.post("api/v1/enqueue");
        String nextChatId = next.frame("tempchat").getAsJsonObject("chat").get("chat_id").getAsString();
        answer(next, nextChatId);
        waitFor("the connected scene", () -> "ConnectedFragment".equals(shownScene(screen)));

        // Leaving the screen ends the call and posts dequeue: a later user waits instead of meeting this one.
        long dequeues = dequeues();
        // Pausing and stopping alone must end the call and post the dequeue.
        controller.pause().stop();
        waitFor("the dequeue", () -> dequeues() == dequeues + 1);
        assertEquals(nextChatId, next.frame("end_video_call").get("chat_id").getAsString());
        Peer later = online("queue-later");
        Peer last = online("queue-last");
        later.post("api/v1/enqueue");
        last.post("api/v1/enqueue");
        assertEquals(last.userId, later.frame("tempchat").getAsJsonArray("users").get(0).getAsJsonObject()
                .get("user_id").getAsString());
    }

    @Test
    public void anAcceptedDirectCallConnectsWithNoModerationSnapshot() throws Exception {
        Peer caller = online("caller");
        // The caller adds me by username to get the chat the direct call runs in.
        String chatId = caller.post("api/v1/add_by_username", "username", me.username)
                .getAsJsonObject("chat").get("chat_id").getAsString();
        String sessionId = caller.post("api/v1/start_video_chat_from_history", "chat_id", chatId).get("session_id").getAsString();
        SessionInfo call = new SessionInfo();
        // The call details go in as chat id in apiVersion, session id in osVersion, caller in
        // appVersion and me in deviceId.
        call.apiVersion = chatId;
        call.osVersion = sessionId;
        call.appVersion = caller.userId;
        call.deviceId = me.userId;
        // As accepting the incoming-call prompt opens the screen: I accept, the caller offers.
        Intent intent = new Intent(app, VideoChatActivity.class).putExtras(VideoChatPresenter.conversationArgs(call));
        ActivityController<VideoChatActivity> controller = Robolectric.buildActivity(VideoChatActivity.class, intent).setup();
        // Opening the screen with these args sends the caller a start_video_call_from_history
        // frame with subtype answer.
        assertEquals("answer", caller.frame("start_video_call_from_history").get("subtype").getAsString());
        RtcClientImpl rtc = rtc(caller, chatId, sessionId);
        // Here the caller offers and my screen answers, the reverse of the random call above.
        rtc.createOffer();
        rtc.setAnswer(caller.frame("start_video_call").get("sdp").getAsString());
        waitFor("the connected scene", () -> "ConnectedFragment".equals(shownScene(controller.get())));

        caller.post("api/v1/end_video_chat", "chat_id", chatId, "session_id", sessionId);
        // The caller ending the call finishes my screen.
        waitFor("the end of the call", () -> controller.get().isFinishing());
        // A direct call sends no moderation snapshot, unlike the random call.
        assertFalse(moderated(chatId));
    }

    @Test
    public void aGenderWishWithoutCoinsAsksToBuyAndAnyoneEnqueues() {
        // Waits for a config with a positive price, since the prompt text includes that price.
        waitFor("the config", () -> component.popupManager().getConfig() != null
                && component.popupManager().getConfig().getQuantity() > 0);
        VideoChatActivity screen = openRandomChat().get();
        waitForEnqueued(1);

        screen.getPresenter().showEntry(Gender.FEMALE);
        // Asking for FEMALE and then skipping, with a new user's balance, should bring up the buy
        // prompt.
        screen.onSkipRequested();
        Dialog prompt = ShadowDialog.getLatestDialog();
        int price = component.popupManager().getConfig().getQuantity();
        assertEquals(screen.getString(R.string.error_insufficient_gender_balance_v2, String.valueOf(price)),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The prompt holds back the enqueue: the counter is still 1.
        assertEquals(1, enqueued());

        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button falls back to anyone and enqueues again.
        waitForEnqueued(2);
        assertEquals(Gender.ANYONE, component.billingManager().getAudience());
    }

    @Test
    public void regionsListWorldwideOnceAndALockedOneAsksToSubscribe() {
        waitFor("the regions", () -> component.popupManager().getConfig().getSettings() != null);
        VideoChatActivity screen = openRandomChat().get();
        screen.findViewById(R.id.location_preference_text).performClick();
        // Runs pending main-thread work so the filter fragment is added and its rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filter = screen.getSupportFragmentManager().findFragmentByTag(GeoFilterFragment.class.getName());
        RecyclerView rows = filter.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        View locked = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton region = rows.getChildAt(i).findViewById(R.id.geo_location_radio_button);
            names.add(region.getText().toString());
            // A disabled radio button marks a locked region; the last such row is kept for the
            // click below.
            if (!region.isEnabled()) {
                locked = rows.getChildAt(i);
            }
        }
        // Worldwide must appear exactly once among the shown rows.
        assertEquals(1, Collections.frequency(names, "Worldwide"));

        // The billing stand-in answers unpaid: a locked region offers the subscription instead.
        locked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the locked region must add a SubscriptionFragment.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SubscriptionFragment));
    }
}
