package app.chat2;

import android.graphics.Bitmap;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f.h_2;

import f.b.t;
import f.b.v;

/**
 * Loads the image at photoUri through Glide, capped at 1440 by 1440 pixels, and emits it as the
 * only value.
 */
class BitmapSingleLoader implements v<Bitmap> {

    final PhotoPartProvider photoProvider;
    final String photoUri;

    BitmapSingleLoader(PhotoPartProvider photoProvider, String photoUri) {
        this.photoProvider = photoProvider;
        this.photoUri = photoUri;
    }

    @Override
    public void subscribe(t<Bitmap> emitter) throws Exception {
        h_2 requestOptions = new h_2()
                .a(1440, 1440);

        // get() blocks until the image is ready, so this must not run on the main thread.
        Bitmap theBitmap = d_2.b(photoProvider.application)
                .b()
                .a(photoUri)
                .a(requestOptions)
                .b(1440,1440)
                .get();
        emitter.onSuccess(theBitmap);
    }
}
