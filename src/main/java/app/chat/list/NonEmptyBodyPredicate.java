package app.chat.list;

import app.ui.UserProfile;

import f.b.e.i_2;

class NonEmptyBodyPredicate implements i_2<UserProfile> {

	final DeepLinkPresenter presenter;

	NonEmptyBodyPredicate(DeepLinkPresenter presenter) {this.presenter = presenter;}

	@Override public boolean test(UserProfile user) throws Exception {
		return user.body != null && !user.body.isEmpty();
	}
}
