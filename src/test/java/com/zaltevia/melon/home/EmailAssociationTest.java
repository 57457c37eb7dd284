/*
 * Walks the settings' update-email screen through three submits on one screen. A malformed address
 * with a blank password raises field errors without leaving. An address already registered brings
 * the server's refusal in a dialog. A new address closes the screen and becomes a working e-mail
 * login for the same user.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.profile.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Attaching an e-mail and password to the signed-in account from the settings' "Update email": bad
 * ones are refused on the screen, a taken address by the server, good ones let the same user log in
 * with them.
 */
public class EmailAssociationTest extends AppTest {

    @Test
    public void emailAndPasswordBecomeALogin() {
        // An account made through Facebook, so it has no e-mail login yet.
        Peer me = Peer.facebook("3000000000001");
        // The session is stored directly from the peer's token, standing in for a sign-in.
        component.appPreferences().saveSession(me.token);
        // Registers the address the second submit uses, so the server rejects it as taken.
        Peer.create("taken@example.com");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.update_email).performClick();
        EmailAssociationActivity screen = Robolectric.buildActivity(EmailAssociationActivity.class, nextStarted(settings)).setup().get();
        EditText email = screen.findViewById(R.id.email_input);
        EditText password = screen.findViewById(R.id.auth_password_input);
        email.setText("no-at-sign");
        password.setText("   ");
        screen.findViewById(R.id.submit).performClick();
        // Both fields fail local checks: no @ in the address, and a password of spaces only.
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.til_email)).getError());
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.til_password)).getError());
        assertFalse(screen.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the click debounce
        email.setText("taken@example.com");
        password.setText("long-secret");
        screen.findViewById(R.id.submit).performClick();
        // The refusal arrives asynchronously as a dialog; the wait passes only on this exact
        // message.
        waitFor("the server's refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "An account with this e-mail already exists".equals(((TextView) ShadowDialog.getLatestDialog()
                        .findViewById(android.R.id.message)).getText().toString()));
        // Dismissed before the next attempt.
        ShadowDialog.getLatestDialog().dismiss();

        // Idles again so the next click is not swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
        // The password field still holds the valid one from the previous attempt.
        email.setText("attached@example.com");
        screen.findViewById(R.id.submit).performClick();
        waitFor("the screen to close", screen::isFinishing);
        // Logging in with the new address and password must give back the Facebook account's user
        // id, not a new account.
        assertEquals(me.userId, Peer.login("attached@example.com", "long-secret").userId);
    }
}
