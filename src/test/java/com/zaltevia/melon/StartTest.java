/*
 * Checks the app's start-up against the replacement backend. One test confirms application set-up
 * finished. Two follow the splash screen's routing, with and without a saved session. The last
 * covers a profile observable obtained before the socket's first profile frame arrives, which must
 * still deliver that profile. Sessions come from signIn, and later screens are built from the
 * intents nextStarted returns.
 */
package com.zaltevia.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;
import androidx.fragment.app.Fragment;
import app.ui.UserProfile;
import com.zaltevia.melon.home.AcceptPrivacyActivity;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.home.OnboardingFragment;
import com.zaltevia.melon.home.SplashActivity;
import com.melontechnologies.melon.R;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start from its launcher, as MelonApplication joins itself. */
public class StartTest extends AppTest {

    @Test
    public void onCreateRunsToItsEnd() {
        // initComponents ran: the realms are open, the launch is counted and the config is fetched.
        assertNotNull(component.historyRealmManager().getRealm());
        // The count stored under APP_LAUNCH_COUNT must be exactly 2 at this point.
        assertEquals(2, component.sharedPreferences().getLong("APP_LAUNCH_COUNT", 0));
        // At least one Timber tree is planted.
        assertTrue(timber.log.Timber.treeCount() > 0);
    }

    @Test
    public void launchWithoutSessionOpensTheOnboardingChoices() {
        // No signIn here, so the splash routes to the entrance screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());

        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class, next).setup().get();
        // The fragment is looked up by its class name used as tag, and is added asynchronously,
        // hence the wait.
        waitFor("the onboarding fragment", () -> entrance.getSupportFragmentManager()
                .findFragmentByTag(OnboardingFragment.class.getName()) != null);
        Fragment onboarding = entrance.getSupportFragmentManager().findFragmentByTag(OnboardingFragment.class.getName());
        assertEquals(View.VISIBLE, onboarding.getView().findViewById(R.id.onboarding_login).getVisibility());
        assertEquals(View.VISIBLE, onboarding.getView().findViewById(R.id.onboarding_signup).getVisibility());
        // The video view lives in the activity's layout, not the fragment's.
        assertTrue("the onboarding video plays", ((VideoView) entrance.findViewById(R.id.onboarding_video_view)).isPlaying());
    }

    /**
     * A session without the PRIVACY_ACCEPTED flag sends the splash to the consent screen. The
     * profile stream must emit the signed-in user within five seconds or blockingFirst throws a
     * TimeoutException.
     */
    @Test
    public void launchWithSessionWaitsForTheSocketProfileThenAsksForConsent() {
        Peer me = signIn("start@example.com");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(AcceptPrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me.userId, component.userProfileManager().observeProfile().timeout(5, TimeUnit.SECONDS).blockingFirst().userId);

        // Once the flag is set, a fresh splash skips the consent gate and opens the main screen.
        component.appPreferences().setFlag("PRIVACY_ACCEPTED", true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theProfileReachesTheSplashAlsoWhenTheSocketsFrameComesFirst() {
        Peer me = signIn("early@example.com");
        // Subscribing once beforehand means the profile source already has a reader when the next
        // observable is taken.
        component.userProfileManager().observeProfile().blockingFirst(); // an earlier reader
        // As the splash does: it asks for the profile, then subscribes on another thread, and the
        // socket's frame may come in between.
        Observable<UserProfile> profile = component.userProfileManager().observeProfile();
        // Only now does the socket connect, after the observable above was obtained but before
        // anything subscribes to it.
        component.connectionManager().connect();
        // A fresh subscription seeing the user's id shows the socket frame has been handled.
        waitFor("the socket's profile", () -> me.userId.equals(component.userProfileManager().observeProfile().blockingFirst().userId));
        // The observable taken earlier must still reach the socket's profile. Profiles without a
        // userId are filtered out, and five seconds is the limit.
        assertEquals(me.userId, profile.filter(p -> p.userId != null).timeout(5, TimeUnit.SECONDS).blockingFirst().userId);
    }
}
