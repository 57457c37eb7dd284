/*
 * Walks one ForgotPasswordActivity through three inputs in order. A string with a space must leave
 * the submit button disabled. An address no peer uses must bring up an AlertDialog with the
 * refusal message while the success container stays gone. The address of the one prepared peer
 * must then swap the input container for the success panel that names it.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password: only a valid e-mail or username is sent; an unknown one is refused, a known one gets the mail. */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetMailIsSentForAKnownAddress() {
        Peer.create("forgetful@example.com");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText input = forgot.findViewById(R.id.email_input);
        View submit = forgot.findViewById(R.id.submit_username);
        // A value containing a space must not enable submit; only the button state is checked
        // here, no request is made.
        input.setText("a b");
        assertFalse(submit.isEnabled());

        input.setText("stranger@example.com");
        submit.performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No account uses this e-mail", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The success panel stays gone after a refusal, so only the known address later reveals
        // it.
        assertEquals(View.GONE, forgot.findViewById(R.id.success_container).getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        // Idling the main looper runs what the dismissal queued before the second address is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("forgetful@example.com");
        submit.performClick();
        TextView success = forgot.findViewById(R.id.success_text);
        waitFor("the success panel", () -> forgot.findViewById(R.id.success_container).getVisibility() == View.VISIBLE);
        assertTrue(success.getText().toString().contains("forgetful@example.com"));
        // On success the input container is hidden, so the form cannot be sent again from the same
        // screen.
        assertEquals(View.GONE, forgot.findViewById(R.id.input_container).getVisibility());
    }
}
