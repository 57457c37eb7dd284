/*
 * Opens feedback from the settings screen, reading the started intent straight from the activity's
 * shadow, and builds FeedbackActivity from it. The e-mail field must be filled from the profile. A
 * malformed address sets an error on the field. After the debounce, the real address sends the
 * text, and the backend must then hold exactly one feedback record with that text and e-mail.
 */
package com.zaltevia.melon.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.profile.SettingsActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Feedback from the settings: the e-mail comes from the profile, a bad one is refused, the text reaches the server. */
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackFromSettingsReachesTheServer() {
        signIn("feedback@example.com");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.send_feedback).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        EditText email = feedback.findViewById(R.id.feedback_email_input);
        waitFor("the profile's e-mail", () -> "feedback@example.com".equals(email.getText().toString()));
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("Great app");
        email.setText("not-an-address");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The refused send only sets an error on the field; the single-record count at the end
        // shows it stored nothing.
        assertNotNull(email.getError());
        shadowOf(Looper.getMainLooper()).idle(); // the send button's debounce

        email.setText("feedback@example.com");
        feedback.findViewById(R.id.feedback_send).performClick();
        waitFor("the screen to close", feedback::isFinishing);
        List<Map<String, String>> stored = backend.stored("feedback");
        // Exactly one record: the refused attempt with the malformed address must not have reached
        // the server.
        assertEquals(1, stored.size());
        assertEquals("Great app", stored.get(0).get("feedback"));
        assertEquals("feedback@example.com", stored.get(0).get("email"));
    }
}
