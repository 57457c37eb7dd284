/*
 * Checks that a signed-in user still needs privacy consent. Pressing Continue on the consent
 * screen then starts the intent it was given and finishes the screen. It also sets
 * PRIVACY_ACCEPTED so consent is no longer needed.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The consent gate: Continue records the consent and opens the screen that waited behind it. */
public class AcceptPrivacyTest extends AppTest {

    @Test
    public void continueRecordsConsentAndOpensTheTarget() {
        signIn("consent@example.com");
        assertTrue(component.popupManager().needsPrivacyAcceptance());
        // The screen that waits behind the gate; createIntent wraps it in the gate's own intent.
        Intent target = new Intent(app, MainActivity.class);
        AcceptPrivacyActivity gate = Robolectric.buildActivity(AcceptPrivacyActivity.class,
                AcceptPrivacyActivity.createIntent(app, target)).setup().get();

        gate.findViewById(R.id.btn_continue).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(gate).getComponent().getClassName());
        // The gate finishes so Back does not return to it.
        assertTrue(gate.isFinishing());
        assertTrue(component.appPreferences().isFlagEnabled("PRIVACY_ACCEPTED"));
        assertFalse(component.popupManager().needsPrivacyAcceptance());
    }
}
