/*
 * Receives the first profile that passed NonEmptyBodyPredicate. If the birth date is set, it hides
 * the view's intent error; otherwise it finishes the intent. Without an attached view, nothing
 * happens.
 */
package app.chat.list;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class LoginResultConsumer implements Consumer<UserProfile> {

	final DeepLinkPresenter presenter;

	LoginResultConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(UserProfile user) throws Exception {

		if(user.birthDate != null) {
			if(presenter.getView() != null) presenter.getView().hideIntentError();
		} else if(presenter.getView() != null) {
			presenter.getView().finishIntent();
		}

	}
}
