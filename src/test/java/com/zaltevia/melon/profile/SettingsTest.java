package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.EntranceActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings: the device is unregistered, the session goes and the entrance opens in a fresh task. */
public class SettingsTest extends AppTest {

    @Test
    public void logoutClearsTheSessionAndOpensTheEntrance() {
        Peer me = signIn("leaving@example.com");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(settings);
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(settings.isFinishing());
        assertNull(component.appPreferences().getUserToken());
        waitFor("the device to be unregistered", () -> backend.stored("fcm_removed").stream()
                .anyMatch(r -> me.userId.equals(r.get("user_id"))));
    }
}
