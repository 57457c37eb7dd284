/*
 * Filter for DeepLinkPresenter's profile stream that passes only profiles whose userId is neither
 * null nor empty. The stored presenter is not read in test.
 */
package app.chat.list;

import app.ui.UserProfile;

import io.reactivex.functions.Predicate;

class NonEmptyBodyPredicate implements Predicate<UserProfile> {

	final DeepLinkPresenter presenter;

	NonEmptyBodyPredicate(DeepLinkPresenter presenter) {this.presenter = presenter;}

	@Override public boolean test(UserProfile user) throws Exception {
		return user.userId != null && !user.userId.isEmpty();
	}
}
