/*
 * Signs in and sets the screen name, status and location on the peer's profile. ProfileActivity
 * must show them, with the username prefixed by @. A second peer then likes the user, and the
 * likes count must change to 1 while the screen stays open, without reopening it. text reads a
 * TextView's current text by id.
 */
package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The own profile screen: the socket's profile, kept live (a like arrives). */
public class ProfileTest extends AppTest {

    @Test
    public void showsTheSocketProfileLive() {
        Peer me = signIn("shown@example.com");
        me.put("api/v1/profile", "screenname", "Pat", "about", "Out hiking", "location", "Lisbon");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView name = profile.findViewById(R.id.profile_display_name_text);
        // Waiting on the display name makes sure the profile has arrived before the other fields
        // are read without a wait.
        waitFor("the profile", () -> "Pat".equals(name.getText().toString()));
        assertEquals("@" + me.username, text(profile, R.id.profile_username_text));
        assertEquals("Lisbon", text(profile, R.id.metadata_location));
        assertEquals("Out hiking", text(profile, R.id.metadata_status));

        Peer.create("fan@example.com").put("api/v1/like", "user_id", me.userId);
        // One like from one new peer must read exactly 1 on the still-open screen.
        waitFor("the like to show", () -> "1".equals(text(profile, R.id.profile_likes_count_text)));
    }

    private static String text(ProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
