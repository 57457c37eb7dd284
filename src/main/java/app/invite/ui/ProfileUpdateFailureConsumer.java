/*
 * Error path of setMessages: it passes the throwable to handleError, then, if a view is attached,
 * refills the form with the profile that failed to save.
 */
package app.invite.ui;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class ProfileUpdateFailureConsumer implements Consumer<Throwable> {
    final ProfilePresenter presenter;
    final UserProfile profile;

    ProfileUpdateFailureConsumer(ProfilePresenter presenter, UserProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleError(throwable);
        if(presenter.getView()!=null)
            presenter.getView().setMessages(profile);
    }
}
