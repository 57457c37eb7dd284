/*
 * Single source that decodes an image URI into a Bitmap with Glide, for use by
 * PhotoPartProvider.loadPhotoPart.
 */
package app.chat2;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class BitmapSingleLoader implements SingleOnSubscribe<Bitmap> {

    final PhotoPartProvider photoProvider;
    final String photoUri;

    BitmapSingleLoader(PhotoPartProvider photoProvider, String photoUri) {
        this.photoProvider = photoProvider;
        this.photoUri = photoUri;
    }

    @Override
    public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
        // Caps the decoded bitmap at 1440 by 1440 pixels, which bounds memory use and upload size.
        RequestOptions requestOptions = new RequestOptions()
                .override(1440, 1440);

        // submit(...).get() blocks the subscribing thread until Glide finishes, so this must not
        // run on the main thread. A load failure throws from get, and Single.create turns that
        // into an error signal.
        Bitmap theBitmap = Glide.with(photoProvider.application)
                .asBitmap()
                .load(photoUri)
                .apply(requestOptions)
                .submit(1440,1440)
                .get();
        emitter.onSuccess(theBitmap);
    }
}
