/*
 * Success path of setMessages: it hands the returned user to onUserUpdated with pictureUpdated
 * true, which saves the user and updates the view.
 */
package app.invite.ui;

import com.zaltevia.entity.socket.TUser;

import io.reactivex.functions.Consumer;

class ProfileUpdateSuccessConsumer implements Consumer<TUser> {
    final ProfilePresenter presenter;

    ProfileUpdateSuccessConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TUser value) throws Exception {
        presenter.onUserUpdated(value, true);
    }
}
