package app.chat2;

import android.app.Application;
import android.graphics.Bitmap;

import app.di.SchedulerProvider;

import f.b.s;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import n.a.b_2;

public class PhotoPartProvider {

    Application application;
    private SchedulerProvider apiService;

    public PhotoPartProvider(Application application, SchedulerProvider apiService) {
        this.application = application;
        this.apiService = apiService;
    }

    /**
     * Loads the bitmap, then turns it into a multipart part named "photo".
     */
    public s<j.D.b_2> loadPhotoPart(String photoUri) {
        return s.a(new BitmapSingleLoader(this, photoUri))
                .c(new BitmapToPartMapper(this));
    }

    j.D.b_2 createPhotoPart(Bitmap bitmap) {
        try {
            File cacheDir = application.getApplicationContext().getCacheDir();
            // createTempFile appends its own unique suffix to the timestamp prefix, so two calls
            // in the same millisecond still get different files.
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", cacheDir);

            // A null bitmap skips the write but still yields a part, built from the empty file.
            if (bitmap != null) {
                try {
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    b_2.c(e);
                    b_2.a("PHOTO: getting file part failed");
                    // Null tells callers that writing the file failed.
                    return null;
                }

            }
            // The media type matches the JPEG written above at quality 80.
            j.M requestFile = j.M.a(j.C.a("image/jpeg"), file);

            // The part also carries the actual file name

            j.D.b_2 filePart = j.D.b_2.a("photo", file.getName(), requestFile);
            b_2.a("PHOTO: getting file part success");
            return filePart;

        } catch (IOException e) {
            b_2.a("PHOTO: getting file part failed");
            return null;
        }
    }
}
