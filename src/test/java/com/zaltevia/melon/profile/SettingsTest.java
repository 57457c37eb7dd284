/*
 * Two flows through SettingsActivity. Logout is confirmed in the AlertDialog. The test then checks
 * the entrance intent, the finished settings screen, the cleared user token and the backend's
 * fcm_removed record for this user. The event flow moves between settings and feedback in the
 * order Android runs their lifecycle callbacks. After each move it sends one event through
 * screenOfNextEvent and reads the screen field the analytics set.
 */
package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.analytics.AnalyticsEvent;
import com.google.gson.Gson;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.settings.FeedbackActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging out from the settings: the device is unregistered, the session goes and the entrance opens in a fresh
 * task. Analytics events carry the screen shown last.
 */
public class SettingsTest extends AppTest {

    @Test
    public void logoutClearsTheSessionAndOpensTheEntrance() {
        Peer me = signIn("leaving@example.com");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(settings);
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        // Flags are compared for equality, so the entrance must start in a fresh task with no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(settings.isFinishing());
        assertNull(component.appPreferences().getUserToken());
        // The wait passes once any fcm_removed record holds this user's id under user_id.
        waitFor("the device to be unregistered", () -> backend.stored("fcm_removed").stream()
                .anyMatch(r -> me.userId.equals(r.get("user_id"))));
    }

    @Test
    public void eventsCarryTheScreenShownLast() {
        signIn("tracked@example.com");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.send_feedback).performClick();
        // The feedback activity is only built here; its lifecycle is then driven by hand.
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(settings.get()));
        // Device order: the leaving screen pauses, the new one is created, started and resumed,
        // then the old one stops, and events must carry the screen resumed last.
        settings.pause();
        feedback.setup();
        settings.stop();
        assertEquals("FEEDBACK_SCREEN", screenOfNextEvent());

        // Back from the feedback: the settings start again.
        feedback.pause();
        // The settings restart and resume before the feedback stops, as on a back press, so the
        // settings screen is the one resumed last.
        settings.restart().resume();
        feedback.stop();
        assertEquals("SETTINGS_SCREEN", screenOfNextEvent());
    }

    private String screenOfNextEvent() {
        // A fresh event is sent and then serialized with Gson, and the screen field that sendEvent
        // filled in is read from the JSON by name.
        AnalyticsEvent event = new AnalyticsEvent("tapped", "settings", null, null);
        component.analytics().sendEvent(event);
        return new Gson().toJsonTree(event).getAsJsonObject().get("screen").getAsString();
    }
}
