/*
 * Builds a FriendInvitePresenter for dependency injection: the static create and the constructor
 * both just store the members injector and three providers, and get resolves the Facebook,
 * scheduler and analytics providers into the presenter's constructor before handing the new
 * instance to the members injector. Each get call asks every provider again and builds a new
 * presenter.
 */
package app.invite.ui;

import com.belvorix.android.facebook.Facebook;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendInvitePresenterFactory implements Factory<app.invite.ui.FriendInvitePresenter>{
	private final Provider<app.analytics.Analytics> analyticsProvider;
	private final Provider<Facebook> facebookProvider;
	private final MembersInjector<app.invite.ui.FriendInvitePresenter> membersInjector;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	
	public static Factory<app.invite.ui.FriendInvitePresenter> create(MembersInjector<app.invite.ui.FriendInvitePresenter> memberinjector, Provider<Facebook> provider, Provider<app.di.SchedulerProvider> provider1, Provider<app.analytics.Analytics> provider2) {
		return new FriendInvitePresenterFactory(memberinjector, provider, provider1, provider2);
	}
	
	public FriendInvitePresenterFactory(MembersInjector<app.invite.ui.FriendInvitePresenter> memberinjector,Provider<Facebook> provider, Provider<app.di.SchedulerProvider> provider1, Provider<app.analytics.Analytics> provider2) {
		membersInjector = memberinjector;
		facebookProvider = provider;
		settingsProvider = provider1;
		analyticsProvider = provider2;
	}
	
	@Override
	public app.invite.ui.FriendInvitePresenter get() {
		// The presenter returned is the one MembersInjectors gives back after injection, cast back
		// to the presenter type.
		return (FriendInvitePresenter)MembersInjectors.injectMembers(membersInjector, new FriendInvitePresenter((com.belvorix.android.facebook.Facebook)facebookProvider.get(), settingsProvider.get(), analyticsProvider.get()));
	}
}
