/*
 * Logs in through the Facebook wrapper and checks the access token it yields is the SDK's current
 * one, carrying the given application id, then logs out and checks the signed-out state. Each test
 * starts with no current token.
 */
package com.belvorix.android.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.belvorix.android.facebook.model.LoginOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookTest {

    @Before
    public void signedOut() {
        // Clears the SDK's current token so isLoggedIn starts false whatever ran before.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void loginRunsThroughTheScriptAndYieldsTheToken() {
        Application app = RuntimeEnvironment.getApplication();
        // "1234567890" is the application id the token must carry.
        Facebook facebook = new Facebook(app, "client-id", "App", "1234567890", 139, "device-1", false);
        assertFalse(facebook.isLoggedIn());
        // Only created, not started; it serves as the host for the login call.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        // blockingGet waits for the login to finish.
        LoginOptions options = facebook.login(activity, CallbackManager.Factory.create(),
                Arrays.asList("email", "public_profile")).blockingGet();

        AccessToken token = options.getLoginResult().getAccessToken();
        assertNotNull(token.getToken());
        assertEquals("1234567890", token.getApplicationId());
        assertEquals(token, AccessToken.getCurrentAccessToken());
        assertNotNull(options.getFriendsOptions());
        assertTrue(facebook.isLoggedIn());

        // blockingAwait waits for the logout to finish before the state is checked.
        facebook.logout().blockingAwait();
        assertFalse(facebook.isLoggedIn());
    }
}
