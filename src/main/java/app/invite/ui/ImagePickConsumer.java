/*
 * Deferred image-pick handler that runs when ProfilePresenter's intent subject fires from
 * attachView, so the view is already set and getView() is not null-checked. It logs the MIME type
 * and resolves the intent's URI to a file path. With a path, it stores it as imagePath, shows it
 * and starts loadImage; the Boolean value is ignored.
 */
package app.invite.ui;

import android.content.Intent;

import app.feature.StringResources;
import app.util.FileHelper;
import io.reactivex.functions.Consumer;

class ImagePickConsumer implements Consumer<Boolean> {
    final ProfilePresenter presenter;
    final Intent intent;
    ImagePickConsumer(ProfilePresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }
    @Override
    public void accept(Boolean value) throws Exception {
        timber.log.Timber.i("MIME-TYPE: --- :" + FileHelper.getMimeType(presenter.application.getApplicationContext(), intent.getData()));
        // A null path means the URI could not be mapped to a file, so only an error is shown and
        // nothing is loaded or uploaded.
        if (FileHelper.getFilePathFromUri(presenter.application.getApplicationContext(), intent.getData()) == null) {
            timber.log.Timber.i("File path not found");
            presenter.getView().showErrorRes(StringResources.error_file_not_found);
            return;
        }
        presenter.imagePath = FileHelper.getFilePathFromUri(presenter.application.getApplicationContext(), intent.getData());
        presenter.getView().showPhoto(presenter.imagePath);
        presenter.loadImage(presenter.imagePath);
    }
}
