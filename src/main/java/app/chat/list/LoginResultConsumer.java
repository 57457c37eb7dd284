package app.chat.list;

import app.ui.UserProfile;

import f.b.e.f_2;

class LoginResultConsumer implements f_2<UserProfile> {

	final DeepLinkPresenter presenter;

	LoginResultConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(UserProfile user) throws Exception {

		if(user.token != null) {
			if(presenter.getView() != null) presenter.getView().hideIntentError();
		} else if(presenter.getView() != null) {
			presenter.getView().finishIntent();
		}

	}
}
