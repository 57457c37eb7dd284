package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.db.Gender;
import app.net.ConnectionState;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.GeoFilterFragment;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.profile.SubscriptionFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** app.chat.VideoChatPresenter on VideoChatActivity: the random queue and the coin gate before it. */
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
        component.connectionManager().observeState().filter(s -> s == ConnectionState.CONNECTED)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        return controller;
    }

    /** Another user with an open socket. */
    private static Peer online(String name) throws InterruptedException {
        Peer peer = Peer.create(name + "-" + System.nanoTime() + "@example.com").connect();
        peer.frame("profile");
        return peer;
    }

    private long dequeues() {
        return backend.stored("dequeue").stream().filter(r -> me.userId.equals(r.get("user_id"))).count();
    }

    private int enqueued() {
        return component.sharedPreferences().getInt("PREF_VIDEO_CHAT_COUNT", 0);
    }

    private void waitForEnqueued(int count) {
        waitFor(count + " enqueues", () -> enqueued() == count);
    }

    private static String shownScene(VideoChatActivity screen) {
        Fragment scene = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return scene == null ? null : scene.getClass().getSimpleName();
    }

    @Test
    public void queueEnqueuesMatchesSkipsAndLeaves() throws Exception {
        ActivityController<VideoChatActivity> controller = openRandomChat();
        VideoChatActivity screen = controller.get();
        waitForEnqueued(1);
        assertEquals("WaitingFragment", shownScene(screen));

        // A second user's enqueue matches: both get a tempchat, the screen shows the connecting scene.
        Peer other = online("queue-other");
        other.post("api/v1/enqueue");
        JsonObject match = other.frame("tempchat");
        assertEquals(me.userId, match.getAsJsonArray("users").get(0).getAsJsonObject().get("user_id").getAsString());
        waitFor("the connecting scene", () -> "ConnectingFragment".equals(shownScene(screen)));

        // Skip goes back to waiting and enqueues again.
        screen.onSkipRequested();
        waitForEnqueued(2);
        assertEquals("WaitingFragment", shownScene(screen));

        // Leaving the screen posts dequeue: a later user waits instead of meeting this one.
        long dequeues = dequeues();
        controller.pause().stop();
        waitFor("the dequeue", () -> dequeues() == dequeues + 1);
        Peer later = online("queue-later");
        Peer last = online("queue-last");
        later.post("api/v1/enqueue");
        last.post("api/v1/enqueue");
        assertEquals(last.userId, later.frame("tempchat").getAsJsonArray("users").get(0).getAsJsonObject()
                .get("user_id").getAsString());
    }

    @Test
    public void aGenderWishWithoutCoinsAsksToBuyAndAnyoneEnqueues() {
        waitFor("the config", () -> component.popupManager().getConfig() != null
                && component.popupManager().getConfig().getQuantity() > 0);
        VideoChatActivity screen = openRandomChat().get();
        waitForEnqueued(1);

        screen.getPresenter().showEntry(Gender.FEMALE);
        screen.onSkipRequested();
        Dialog prompt = ShadowDialog.getLatestDialog();
        int price = component.popupManager().getConfig().getQuantity();
        assertEquals(screen.getString(R.string.error_insufficient_gender_balance_v2, String.valueOf(price)),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, enqueued());

        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForEnqueued(2);
        assertEquals(Gender.ANYONE, component.billingManager().getAudience());
    }

    @Test
    public void regionsListWorldwideOnceAndALockedOneAsksToSubscribe() {
        waitFor("the regions", () -> component.popupManager().getConfig().getSettings() != null);
        VideoChatActivity screen = openRandomChat().get();
        screen.findViewById(R.id.location_preference_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filter = screen.getSupportFragmentManager().findFragmentByTag(GeoFilterFragment.class.getName());
        RecyclerView rows = filter.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        View locked = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton region = rows.getChildAt(i).findViewById(R.id.geo_location_radio_button);
            names.add(region.getText().toString());
            if (!region.isEnabled()) {
                locked = rows.getChildAt(i);
            }
        }
        assertEquals(1, Collections.frequency(names, "Worldwide"));

        // The billing stand-in answers unpaid: a locked region offers the subscription instead.
        locked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SubscriptionFragment));
    }
}
