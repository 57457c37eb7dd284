/*
 * Value handler for QueuePresenter's profile stream: it passes each profile's photoUrl to the
 * view's showTarget, and drops the value when no view is attached.
 */
package app.chat;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class PresenterMessageConsumer implements Consumer<UserProfile> {

    final QueuePresenter presenter;

    PresenterMessageConsumer(QueuePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(UserProfile message) throws Exception {
        if (presenter.getView() != null) {
            presenter.getView().showTarget(message.photoUrl);
        }
    }
}
