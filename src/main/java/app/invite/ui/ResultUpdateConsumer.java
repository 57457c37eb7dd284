/*
 * Passes each user profile emitted by the profile stream to RequestStatusPresenter.showResult,
 * which sets it on the view.
 */
package app.invite.ui;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class ResultUpdateConsumer implements Consumer<UserProfile> {
	final RequestStatusPresenter presenter;
	
	ResultUpdateConsumer(RequestStatusPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(UserProfile session) throws Exception {
		presenter.showResult(session);
		return;
	}
	
}
