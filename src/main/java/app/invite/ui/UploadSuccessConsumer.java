/*
 * Success path of a photo upload: it logs it and passes the returned user to onUserUpdated with
 * pictureUpdated false, which saves it locally.
 */
package app.invite.ui;

import com.zaltevia.entity.socket.TUser;

import io.reactivex.functions.Consumer;

class UploadSuccessConsumer implements Consumer<TUser> {
    final ProfilePresenter presenter;

    UploadSuccessConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TUser value) throws Exception {
        timber.log.Timber.d("PHOTO: == Upload Success");
        presenter.onUserUpdated(value, false);
    }
}
