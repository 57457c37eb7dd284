/*
 * Exercises EditProfileActivity in three ways, each checked against the profile the peer received
 * on PUT api/v1/profile; put with only a path gives the JsonObject the saved fields are read from.
 * From the profile screen, the edit button opens the editor in edit mode, and the new screen name
 * and status are saved before the screen finishes. A gallery pick is replayed through the activity
 * lifecycle and must upload a profile_photo. For a user without a profile, a birthday under 13 is
 * refused, a later one fills the age, and saving starts a video chat. pickBirthday drives the date
 * picker for that case.
 */
package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.invite.ui.ProfilePresenter;
import com.google.gson.JsonObject;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.VideoChatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Creating and editing the own profile: the form goes to PUT api/v1/profile, then the profile screen or, for a new user, a video chat. */
public class EditProfileTest extends AppTest {

    @Test
    public void editFromTheProfileSavesTheChangesAndCloses() {
        Peer me = signIn("editor@example.com");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView username = profile.findViewById(R.id.profile_username_text);
        // The username is shown with an @ prefix; waiting on it makes sure the profile has loaded
        // before the edit button is used.
        waitFor("the profile", () -> ("@" + me.username).equals(username.getText().toString()));
        profile.findViewById(R.id.profile_edit_text).performClick();
        Intent intent = nextStarted(profile);
        // The editor is built from this same intent, so it sees EXTRA_IS_EDIT_PROFILE set to true.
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
        // Gender was never touched in the form, yet the saved body must still hold M.
        assertEquals("M", saved.get("gender").getAsString());
    }

    @Test
    public void aPhotoPickedFromTheGalleryUploadsAtOnce() throws IOException {
        Peer me = signIn("photo@example.com");
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // A real 64 by 48 JPEG is written to the cache dir so the picked file decodes like an
        // image from a gallery.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Granting the permission beforehand keeps a permission request out of the pick flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent().putExtras(ProfilePresenter.createArguments(true))).setup();
        EditProfileActivity edit = screen.get();
        edit.findViewById(R.id.edt_prof_pick_photo).performClick();
        // Idles the main looper so the photo options dialog is showing before its gallery entry is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.extras_gallery).performClick();
        Intent gallery = nextStarted(edit);

        // As on a device: the screen starts again, then the result arrives, then it resumes.
        screen.pause().stop().restart();
        // The picked file comes back as the data Uri of the result for the gallery intent started
        // above, with RESULT_OK marking a completed pick.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        screen.resume();
        // Nothing presses save here; the pick alone must lead to the upload.
        waitFor("the photo upload", () -> me.put("api/v1/profile").has("profile_photo"));
    }

    @Test
    public void createRefusesUnderThirteenThenSavesAndStartsAVideoChat() {
        Peer me = Peer.create("newcomer@example.com");
        // Only the session token is saved, and the editor is started with no extras, unlike the
        // edit flow above.
        component.appPreferences().saveSession(me.token);
        EditProfileActivity create = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText age = create.findViewById(R.id.edt_prof_age_input);

        // A birthday in 2020 is far under 13 years, so the age field stays empty and a snackbar
        // gives the reason.
        pickBirthday(create, 2020);
        assertEquals("", age.getText().toString());
        waitFor("the age message", () -> create.findViewById(R.id.snackbar_text) != null);
        assertEquals("You must be at least 13 years old.", ((TextView) create.findViewById(R.id.snackbar_text)).getText().toString());
        pickBirthday(create, 2000);
        // Only a lower bound is asserted because the exact age depends on the day the code runs.
        assertTrue(Integer.parseInt(age.getText().toString()) >= 24);
        create.findViewById(R.id.edt_prof_female_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce
        ((EditText) create.findViewById(R.id.edt_prof_username_input)).setText("newcomer_x");
        create.findViewById(R.id.edt_prof_update_profile).performClick();

        // Saving starts the next screen directly; the body sent to the server is read afterwards.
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
        // Tapping the age field opens a DatePickerDialog, taken as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 sets June, on the 15th of the given year.
        picker.updateDate(year, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closes once the date is taken, so later checks see the age it produced.
        waitFor("the date to be taken", () -> !picker.isShowing());
    }
}
