/*
 * Opens FacebookInviteActivity twice, each time from an intent carrying FriendInvitePresenter
 * arguments. A user is signed in, and a current Facebook token with the user_friends permission is
 * set. Opened as a new user, a back press shows an AlertDialog, and its negative button starts the
 * profile editor and finishes the screen. Opened as a known user, back starts MainActivity with
 * exactly the new-task and clear-task flags. The @After hook removes the token again.
 */
package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.invite.ui.FriendInvitePresenter;
import com.belvorix.android.facebook.model.FriendsListOptions;
import com.facebook.AccessToken;
import com.facebook.StandInAccounts;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.MainActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the Facebook invite: a new user is asked once to invite, then goes on to the profile editor; others go home. */
public class FacebookInviteTest extends AppTest {

    @Test
    public void leavingTheInviteAsksOnceThenGoesOn() {
        signIn("invite@example.com");
        // Sets a current access token for the app's own Facebook app id with only user_friends
        // granted.
        AccessToken.setCurrentAccessToken(StandInAccounts.signIn(app.getString(R.string.fb_app_id), Collections.singletonList("user_friends")));

        // The first opening passes true both as the options' last argument and as isNewUser; the
        // second passes false for both.
        FacebookInviteActivity newUser = open(new FriendsListOptions(true, false, true), true);
        newUser.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(EditProfileActivity.class.getName(), nextStarted(newUser).getComponent().getClassName());
        assertTrue(newUser.isFinishing());

        FacebookInviteActivity known = open(new FriendsListOptions(true, false, false), false);
        known.onBackPressed();
        Intent home = nextStarted(known);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Flags are compared for equality, so no other flag may be set on the home intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @After
    public void signOutOfFacebook() {
        AccessToken.setCurrentAccessToken(null);
    }

    private FacebookInviteActivity open(FriendsListOptions options, boolean isNewUser) {
        Intent intent = new Intent(app, FacebookInviteActivity.class)
                .putExtras(FriendInvitePresenter.createArguments(options, isNewUser));
        // The activity is built from an explicit intent, so the arguments are in its intent from
        // creation.
        return Robolectric.buildActivity(FacebookInviteActivity.class, intent).setup().get();
    }
}
