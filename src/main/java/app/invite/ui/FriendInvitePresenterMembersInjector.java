/*
 * Completes a FriendInvitePresenter after construction by passing two providers to
 * PresenterInjector: the DirectVideoCallController provider to injectInteractor, then the
 * scheduler provider to injectRouter.
 */
package app.invite.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendInvitePresenterMembersInjector implements  MembersInjector<app.invite.ui.FriendInvitePresenter>{
	private final Provider<app.chat2.DirectVideoCallController> componentProvider;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	
	public static MembersInjector<app.invite.ui.FriendInvitePresenter> create(Provider<app.chat2.DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) {
		return new FriendInvitePresenterMembersInjector(provider, provider1);
	}
	
	public FriendInvitePresenterMembersInjector(Provider<app.chat2.DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) { componentProvider = provider;
	settingsProvider = provider1;
	}
	
	@Override
	public void injectMembers(app.invite.ui.FriendInvitePresenter friendinvitepresenter) {
		// A null target fails at once with NullPointerException before any injection step runs.
		if (friendinvitepresenter == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// The providers themselves are passed, not resolved values, so resolving them is left to
		// PresenterInjector.
		app.feature.PresenterInjector.injectInteractor(friendinvitepresenter, componentProvider);
		app.feature.PresenterInjector.injectRouter(friendinvitepresenter, settingsProvider);
	}
}
