/*
 * Drives the entrance screen's auth form and the password-reset screen in Robolectric, checking
 * field errors, the next activity started, the saved user token and the message of the latest
 * dialog. Each test builds a fresh screen with authScreen, which merges the entrance and
 * login-mode arguments into one intent and waits for the form. submit fills both fields and clicks
 * the button, and error and shownMessage read back what the screen shows. Accounts the tests log
 * in with are made beforehand through Peer, so the form has real server answers to show.
 */
package app.chat.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.home.ForgotPasswordActivity;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.profile.EditProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** LoginPresenter2 behind AuthFragment in EntranceActivity, and ForgotPasswordPresenter. */
public class AuthTest extends AppTest {

    /** The entrance screen with the auth form open in login (true) or sign-up (false) mode. */
    private EntranceActivity authScreen(boolean login) {
        // Both argument bundles travel in one intent: the entrance arguments first, then the mode
        // flag that LoginPresenter2 reads, added with putAll.
        Bundle extras = EntranceActivity.createArguments(true);
        extras.putAll(LoginPresenter2.createArguments(login));
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class,
                new Intent(app, EntranceActivity.class).putExtras(extras)).setup().get();
        // The test does not rely on setup() alone; it polls until the login button is in the view
        // hierarchy, so later findViewById calls on the form do not return null.
        waitFor("the auth form", () -> entrance.findViewById(R.id.auth_login) != null);
        return entrance;
    }

    /**
     * The sign-up test calls this twice on the same screen, which is why the looper is idled
     * before each click.
     */
    private static void submit(EntranceActivity screen, String user, String password) {
        ((TextView) screen.findViewById(R.id.auth_username_input)).setText(user);
        ((TextView) screen.findViewById(R.id.auth_password_input)).setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per frame
        screen.findViewById(R.id.auth_login).performClick();
    }

    /**
     * Returns the error text of the TextInputLayout with the given id, or null when that field
     * shows no error.
     */
    private static CharSequence error(EntranceActivity screen, int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    /**
     * Takes the most recent dialog in the whole process, so callers first wait for the request to
     * finish before reading it.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signUpAndLoginSaveTheSessionAndMoveOn() {
        // Sign-up mode requires an e-mail, so a bare name fails, and a blank password (one space)
        // gets the password instruction. The button stays enabled because nothing was sent.
        EntranceActivity signUp = authScreen(false);
        submit(signUp, "auth-new", " ");
        assertEquals(signUp.getString(R.string.error_invalid_email), error(signUp, R.id.auth_username_layout));
        assertEquals(signUp.getString(R.string.instruction_password), error(signUp, R.id.auth_password_layout));
        assertTrue(signUp.findViewById(R.id.auth_login).isEnabled());

        submit(signUp, "auth-new@example.com", "secret1");
        assertEquals(EditProfileActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
        String token = component.appPreferences().getUserToken();
        assertTrue(token != null && !token.isEmpty());

        // An existing account with a birth date goes home; a username is accepted in login mode.
        Peer old = Peer.create("auth-old@example.com");
        old.put("api/v1/profile", "birthdate", "1990-01-01T00:00:00.000Z");
        component.appPreferences().setFlag("PRIVACY_ACCEPTED", true);
        EntranceActivity login = authScreen(true);
        // The space makes this neither a valid username nor an e-mail, so the form rejects it
        // before any request.
        submit(login, "auth old", "secret1");
        assertEquals(login.getString(R.string.error_invalid_username_email), error(login, R.id.auth_username_layout));
        submit(login, old.username, "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Logging in replaces the token saved at sign-up rather than keeping it.
        assertTrue(!token.equals(component.appPreferences().getUserToken()));
    }

    @Test
    public void refusalsShowTheServersErrorAndReenableTheForm() {
        Peer.create("auth-taken@example.com");
        EntranceActivity login = authScreen(true);
        submit(login, "auth-taken@example.com", "wrong");
        View button = login.findViewById(R.id.auth_login);
        // The button is enabled again only once the server's refusal has been handled, so waiting
        // on it orders the dialog check after the reply.
        waitFor("the refusal", () -> button.isEnabled());
        assertEquals("Wrong username or password", shownMessage());
        assertNull(component.appPreferences().getUserToken());

        // The same address now exists, so sign-up is refused with the server's own wording and no
        // token is stored.
        EntranceActivity signUp = authScreen(false);
        submit(signUp, "auth-taken@example.com", "secret1");
        View createButton = signUp.findViewById(R.id.auth_login);
        waitFor("the refusal", () -> createButton.isEnabled());
        assertEquals("An account with this e-mail already exists", shownMessage());
        assertNull(component.appPreferences().getUserToken());
    }

    @Test
    public void passwordResetForAnUnknownAddressShowsTheRefusal() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.email_input)).setText("auth-nobody@example.com");
        forgot.findViewById(R.id.submit_username).performClick();
        // The progress dialog is shown first; once the latest dialog is something else, the
        // refusal has replaced it.
        waitFor("the refusal", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("No account uses this e-mail", shownMessage());
        // The success view stays hidden when the reset is refused.
        assertEquals(View.GONE, forgot.findViewById(R.id.success_container).getVisibility());
    }
}
