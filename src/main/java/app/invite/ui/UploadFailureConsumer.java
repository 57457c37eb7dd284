/*
 * Error path of a photo upload: it reports the throwable, logs the failure, then calls
 * onUploadFailed, which restores the server photo when a view exists.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class UploadFailureConsumer implements Consumer<Throwable> {
    final ProfilePresenter presenter;

    UploadFailureConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleError(throwable);
        timber.log.Timber.d("PHOTO: ==Upload Failed");
        presenter.onUploadFailed();
    }
}
