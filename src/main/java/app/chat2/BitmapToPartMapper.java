/*
 * Map step that turns the loaded Bitmap into a multipart upload part by delegating to
 * PhotoPartProvider.createPhotoPart.
 */
package app.chat2;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

class BitmapToPartMapper implements Function<Bitmap, okhttp3.MultipartBody.Part> {

    final PhotoPartProvider photoProvider;

    BitmapToPartMapper(PhotoPartProvider photoProvider) {
        this.photoProvider = photoProvider;
    }

    @Override
    public okhttp3.MultipartBody.Part apply(Bitmap bitmap) throws Exception {
        // createPhotoPart returns null on I/O failure, and RxJava's map rejects a null result with
        // an error.
        return photoProvider.createPhotoPart(bitmap);
    }
}
