/*
 * Checks the photo preview screen in two cases. With a local file path it shows that file as a
 * bitmap and stays open, even though the remote address points at a photo the backend does not
 * have. With no local path and the same missing address, it closes itself. Each screen is built
 * from the arguments PhotoPreviewPresenter.createArgs produces.
 */
package com.zaltevia.melon.chat;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import app.chat.PhotoPreviewPresenter;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The photo preview: the photo still on the device is shown; a photo that cannot be had closes the screen. */
public class PhotoPreviewTest extends AppTest {

    @Test
    public void showsTheLocalPhotoAndClosesOnAMissingOne() throws Exception {
        // A real 40x30 PNG in the cache directory, so the local path points at a decodable image.
        File photo = new File(app.getCacheDir(), "sent.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An address under the backend's API root that no photo was stored at.
        String missing = backend.apiUrl() + "photos/none.jpg";
        PhotoPreviewActivity shown = open(PhotoPreviewPresenter.createArgs(missing, "photo", photo.getPath()));
        ImageView image = shown.findViewById(R.id.photo_preview);
        // The progress view going GONE marks the end of loading; only then are finishing state and
        // drawable checked.
        waitFor("the photo", () -> shown.findViewById(R.id.photo_progress).getVisibility() == View.GONE);
        assertFalse(shown.isFinishing());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        // No local path, and the remote photo is missing, so nothing can be shown.
        PhotoPreviewActivity gone = open(PhotoPreviewPresenter.createArgs(missing, "photo", null));
        waitFor("the screen to close", gone::isFinishing);
    }

    /**
     * Builds an explicit intent to the preview screen carrying the presenter's arguments.
     */
    private PhotoPreviewActivity open(android.os.Bundle args) {
        return Robolectric.buildActivity(PhotoPreviewActivity.class, new Intent(app, PhotoPreviewActivity.class).putExtras(args)).setup().get();
    }
}
