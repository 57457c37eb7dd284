/*
 * Produces RequestStatusPresenter instances for dependency injection. create and the constructor
 * keep the members injector with providers for UserProfileManager, the scheduler provider and
 * BillingManager; get resolves them in that order into the presenter constructor and returns the
 * presenter after members injection.
 */
package app.invite.ui;

import app.chat2.BillingManager;
import app.chat2.UserProfileManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RequestStatusPresenterFactory implements Factory<RequestStatusPresenter>{
	private final MembersInjector<app.invite.ui.RequestStatusPresenter> membersInjector;
	private final Provider<BillingManager> repositoryProvider;
	private final Provider<app.di.SchedulerProvider> schedulersProvider;
	private final Provider<UserProfileManager> serviceProvider;

	
	public static Factory<app.invite.ui.RequestStatusPresenter> create(MembersInjector<app.invite.ui.RequestStatusPresenter> membersinjector, Provider<UserProfileManager> provider, Provider<app.di.SchedulerProvider> provider1, Provider<BillingManager> provider2) {
		return new RequestStatusPresenterFactory(membersinjector, provider, provider1, provider2);
	}
	
	public RequestStatusPresenterFactory(MembersInjector<app.invite.ui.RequestStatusPresenter> membersinjector, Provider<UserProfileManager> provider, Provider<app.di.SchedulerProvider> provider1, Provider<BillingManager> provider2) {
		
		membersInjector = membersinjector;
		serviceProvider = provider;
		schedulersProvider = provider1;
		repositoryProvider = provider2;
	}
	
	@Override
	public app.invite.ui.RequestStatusPresenter get() {
		MembersInjector<RequestStatusPresenter> memberinjector = membersInjector;
		// Each call asks the providers again and makes a new presenter, so no instance is shared
		// between calls.
		RequestStatusPresenter x = new RequestStatusPresenter((UserProfileManager)serviceProvider.get(), schedulersProvider.get(), repositoryProvider.get());
		// The members injector runs on the new instance before it is returned, so callers only get
		// an injected presenter.
		return (RequestStatusPresenter)MembersInjectors.injectMembers(memberinjector, x);
		
	}
}
