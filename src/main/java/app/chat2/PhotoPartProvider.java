/*
 * Turns a photo URI into an OkHttp multipart part for upload. loadPhotoPart chains
 * BitmapSingleLoader, which blocks while Glide decodes the image, with BitmapToPartMapper, which
 * calls createPhotoPart. createPhotoPart writes the bitmap as a JPEG temp file in the cache
 * directory and wraps it as form field "photo". The returned Single sets no scheduler, so the
 * caller picks the thread.
 */
package app.chat2;

import android.app.Application;
import android.graphics.Bitmap;

import app.di.SchedulerProvider;

import io.reactivex.Single;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class PhotoPartProvider {

    Application application;
    private SchedulerProvider apiService;

    public PhotoPartProvider(Application application, SchedulerProvider apiService) {
        this.application = application;
        this.apiService = apiService;
    }

    public Single<okhttp3.MultipartBody.Part> loadPhotoPart(String photoUri) {
        return Single.create(new BitmapSingleLoader(this, photoUri))
                .map(new BitmapToPartMapper(this));
    }

    okhttp3.MultipartBody.Part createPhotoPart(Bitmap bitmap) {
        try {
            File cacheDir = application.getApplicationContext().getCacheDir();
            // The current time in milliseconds is the name prefix, and createTempFile adds a
            // unique suffix, so two calls in the same millisecond still get different files.
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", cacheDir);

            // With a null bitmap, the empty temp file is still wrapped and returned, giving a
            // zero-length part.
            if (bitmap != null) {
                BufferedOutputStream out = null;
                try {
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    // Quality 80 on the JPEG 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    Timber.e(e);
                    Timber.d("PHOTO: getting file part failed");
                    // A write failure returns null, which the Rx map step turns into an error.
                    return null;
                } finally {
                    // Closing a second time is harmless; it only matters when compress, flush or
                    // the first close threw before the stream was closed.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

            }
            // The body reads the file when the request is written, so the file must still exist at
            // upload time.
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), file);

            // The part also carries the actual file name

            okhttp3.MultipartBody.Part filePart = okhttp3.MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            Timber.d("PHOTO: getting file part success");
            return filePart;

        } catch (IOException e) {
            Timber.d("PHOTO: getting file part failed");
            // Reached when the temp file cannot be created; the caller gets null, just as for a
            // write failure.
            return null;
        }
    }
}
