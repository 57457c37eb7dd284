package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.VideoChatActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Creating and editing the own profile: the form goes to PUT api/v1/profile, then the profile screen or, for a new user, a video chat. */
public class EditProfileTest extends AppTest {

    @Test
    public void editFromTheProfileSavesTheChangesAndCloses() {
        Peer me = signIn("editor@example.com");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView username = profile.findViewById(R.id.profile_username_text);
        waitFor("the profile", () -> ("@" + me.username).equals(username.getText().toString()));
        profile.findViewById(R.id.profile_edit_text).performClick();
        Intent intent = nextStarted(profile);
        assertTrue(intent.getBooleanExtra("EXTRA_IS_EDIT_PROFILE", false));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        assertEquals(me.username, ((EditText) edit.findViewById(R.id.edt_prof_username_input)).getText().toString());

        ((EditText) edit.findViewById(R.id.edt_prof_screen_name_input)).setText("Ed");
        ((EditText) edit.findViewById(R.id.edt_prof_status_input)).setText("Out hiking");
        edit.findViewById(R.id.edt_prof_update_profile).performClick();
        waitFor("the screen to close", edit::isFinishing);
        JsonObject saved = me.put("api/v1/profile");
        assertEquals("Ed", saved.get("screenname").getAsString());
        assertEquals("Out hiking", saved.get("about").getAsString());
        assertEquals("M", saved.get("gender").getAsString());
    }

    @Test
    public void createRefusesUnderThirteenThenSavesAndStartsAVideoChat() {
        Peer me = Peer.create("newcomer@example.com");
        component.appPreferences().saveSession(me.token);
        EditProfileActivity create = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText age = create.findViewById(R.id.edt_prof_age_input);

        pickBirthday(create, 2020);
        assertEquals("", age.getText().toString());
        pickBirthday(create, 2000);
        assertTrue(Integer.parseInt(age.getText().toString()) >= 24);
        create.findViewById(R.id.edt_prof_female_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce
        ((EditText) create.findViewById(R.id.edt_prof_username_input)).setText("newcomer_x");
        create.findViewById(R.id.edt_prof_update_profile).performClick();

        Intent next = nextStarted(create);
        // the announcements leave the new-user video chat on
        assertEquals(VideoChatActivity.class.getName(), next.getComponent().getClassName());
        JsonObject saved = me.put("api/v1/profile");
        assertEquals("newcomer_x", saved.get("username").getAsString());
        assertEquals("F", saved.get("gender").getAsString());
        assertTrue(saved.get("birthdate").getAsString().startsWith("2000-"));
    }

    private static void pickBirthday(EditProfileActivity screen, int year) {
        screen.findViewById(R.id.edt_prof_age_input).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date to be taken", () -> !picker.isShowing());
    }
}
