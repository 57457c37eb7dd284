/*
 * Glide target that passes each decoded bitmap straight to ProfilePresenter.uploadPhoto, so every
 * finished loadImage call starts an upload; the transition is ignored.
 */
package app.invite.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {
    final ProfilePresenter presenter;
    BitmapTarget(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        presenter.uploadPhoto(resource);
    }
}
