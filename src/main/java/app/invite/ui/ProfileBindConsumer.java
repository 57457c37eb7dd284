/*
 * Rx consumer that passes each UserProfile to ProfilePresenter.bindProfile; subscribeProfile takes
 * only one, so it runs once per attach.
 */
package app.invite.ui;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class ProfileBindConsumer implements Consumer<UserProfile> {
    final ProfilePresenter presenter;

    ProfileBindConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(UserProfile value) throws Exception {
        presenter.bindProfile(value);
    }
}
