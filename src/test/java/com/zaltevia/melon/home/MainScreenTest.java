/*
 * Starts the home screen for a new Facebook user who has only a saved session token. It waits on
 * two things the screen shows by itself: a chat row whose last message is the team's welcome text,
 * and a dialog whose message is the e-mail association prompt. The dialog's positive button must
 * start EmailAssociationActivity. shows scans the RecyclerView's laid-out children and compares
 * each row's chat_message text.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a new Facebook user finds on the home screen at start: the team chat with its welcome, and the prompt to add an e-mail. */
public class MainScreenTest extends AppTest {

    @Test
    public void aNewFacebookUserSeesTheTeamsWelcomeAndIsAskedForAnEmail() {
        // The session token is saved directly, so no sign-in screen runs; the config is then
        // awaited in its offline state rather than its ready state.
        component.appPreferences().saveSession(Peer.facebook("4000000000001").token);
        waitFor("the settings", () -> component.popupManager().getConfig().isOffline());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView chats = home.findViewById(R.id.recyclerView);
        waitFor("the team chat's welcome", () -> shows(chats, "Welcome! This is your team chat."));

        String ask = home.getString(R.string.email_association_alert_message);
        // Until the prompt is up, the latest dialog or its message view may be null, so both are
        // checked before the text is compared.
        waitFor("the e-mail prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ask.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(EmailAssociationActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Whether a chat row of the home list shows this last message. */
    private static boolean shows(RecyclerView chats, String lastMessage) {
        // Only children already laid out are scanned, so a row scrolled off screen is not found;
        // rows without a chat_message view are skipped.
        for (int i = 0; i < chats.getChildCount(); i++) {
            TextView message = chats.getChildAt(i).findViewById(R.id.chat_message);
            if (message != null && lastMessage.equals(message.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
