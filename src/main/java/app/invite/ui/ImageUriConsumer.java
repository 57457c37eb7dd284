/*
 * Deferred handler for an intent that comes with a path. When the presenter's subject fires, it
 * loads through handleImageIntent and then stores the supplied path as imagePath, even if a path
 * was resolved from the URI.
 */
package app.invite.ui;

import android.content.Intent;

import io.reactivex.functions.Consumer;

class ImageUriConsumer implements Consumer<Boolean> {
    final ProfilePresenter presenter;
    final Intent intent;
    final String path;
    ImageUriConsumer(ProfilePresenter presenter, Intent intent, String path) {
        this.presenter = presenter;
        this.intent = intent;
        this.path = path;
    }

    @Override
    public void accept(Boolean value) throws Exception {
        presenter.handleImageIntent(intent, path);
        presenter.imagePath = path;
    }
}
