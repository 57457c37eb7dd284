package app.chat2;

import android.graphics.Bitmap;

import f.b.e.g_2;

/**
 * Lets createPhotoPart serve as a mapping step. It can yield null when building the part fails.
 */
class BitmapToPartMapper implements g_2<Bitmap, j.D.b_2> {

    final PhotoPartProvider photoProvider;

    BitmapToPartMapper(PhotoPartProvider photoProvider) {
        this.photoProvider = photoProvider;
    }

    @Override
    public j.D.b_2 apply(Bitmap bitmap) throws Exception {
        return photoProvider.createPhotoPart(bitmap);
    }
}
