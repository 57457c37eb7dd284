/*
 * Drives the Facebook sign-up from the entrance screen end to end under Robolectric. A peer with a
 * Facebook id is prepared, and the onboarding's Facebook button is tapped. The intent that tap
 * starts is built into the invite screen, and the invite is sent. After a logout, the same button
 * must lead back to the same user. signUpWithFacebook and signedInUser are shared by both
 * sign-ins, so the second run is compared with the first through the profile user id in the
 * component's shared preferences. The @After hook clears the SDK's current access token so later
 * tests start signed out.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.AccessToken;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.profile.FacebookInviteActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Facebook from the entrance: sign-up, the invite of the other Facebook users, and signing in again to the same account. */
public class FacebookSignUpTest extends AppTest {

    @After
    public void signOutOfFacebook() {
        // Runs after every test method; without it a Facebook token set during sign-up would stay
        // in the SDK's static current-token state for the next test.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void signUpInvitesTheOtherFacebookUsersAndSignsInAgainToTheSameAccount() {
        Peer.facebook("2000000000001").put("api/v1/profile", "screenname", "Bea");
        waitFor("the settings", () -> component.popupManager().getConfig().isReady());

        Intent next = signUpWithFacebook();
        assertEquals(FacebookInviteActivity.class.getName(), next.getComponent().getClassName());
        // The started intent, extras included, is handed to Robolectric so the invite screen is
        // set up as the app itself would start it.
        FacebookInviteActivity invite = Robolectric.buildActivity(FacebookInviteActivity.class, next).setup().get();
        RecyclerView friends = invite.findViewById(R.id.invite_recycler_view);
        // Only one Facebook peer was prepared, so exactly one row is expected, and its contact
        // text must carry the screen name Bea set on that peer's profile.
        waitFor("the other Facebook user", () -> friends.getChildCount() == 1);
        assertTrue(((TextView) friends.getChildAt(0).findViewById(R.id.contact_text)).getText().toString().contains("Bea"));
        invite.findViewById(R.id.invite_button).performClick();
        // The invite counts as sent once the peer's Facebook id appears in the invited_ids string
        // of that private preferences file; a missing key reads as the empty default, so the wait
        // keeps polling.
        waitFor("the invite", () -> app.getSharedPreferences("com.belvorix.android.facebook", Context.MODE_PRIVATE)
                .getString("invited_ids", "").contains("2000000000001"));
        String userId = signedInUser();

        // The second sign-up must land on the user id stored by the first rather than on a new
        // account.
        component.userProfileManager().logout(component.facebook());
        signUpWithFacebook();
        assertEquals(userId, signedInUser());
        // The sign-up's total time is tracked in second buckets: a few seconds is not under one second.
        assertEquals("BUCKET_1", component.analytics().getSecondsBucket(3000));
    }

    /** Taps Facebook on the entrance's onboarding choices; returns the screen it goes to. */
    private Intent signUpWithFacebook() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        // The onboarding fragment is looked up by its class name as tag, and it may be added after
        // setup returns, hence the wait before the lookup.
        waitFor("the onboarding fragment", () -> entrance.getSupportFragmentManager()
                .findFragmentByTag(OnboardingFragment.class.getName()) != null);
        Fragment onboarding = entrance.getSupportFragmentManager().findFragmentByTag(OnboardingFragment.class.getName());
        View facebook = onboarding.getView().findViewById(R.id.onboarding_facebook_signup);
        // performClick would still run the listener on a hidden view, so visibility is asserted
        // first to keep the tap meaningful.
        assertEquals(View.VISIBLE, facebook.getVisibility());
        facebook.performClick();
        return nextStarted(entrance);
    }

    private String signedInUser() {
        // PROFILE_USER_ID is null until a profile is stored, so the value is read only after the
        // wait sees it set.
        waitFor("the profile", () -> component.sharedPreferences().getString("PROFILE_USER_ID", null) != null);
        return component.sharedPreferences().getString("PROFILE_USER_ID", null);
    }
}
