/*
 * Creates LogoutPresenter instances for dependency injection. create and the constructor store the
 * members injector plus providers for UserProfileManager, Facebook, the scheduler provider and
 * ChatRepository, kept in that argument order. get resolves each provider in the same order the
 * presenter constructor expects, builds the presenter and returns it after the members injector
 * has run.
 */
package app.invite.ui;

import com.belvorix.android.facebook.Facebook;

import app.chat2.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter>  {
	private final Provider<ChatRepository> sessionCleanerProvider;
	private final Provider<Facebook> facebookProvider;
	private final MembersInjector<app.invite.ui.LogoutPresenter> membersInjector;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	private final Provider<app.chat2.UserProfileManager> serviceProvider;
	
	
	public static Factory<LogoutPresenter> create(MembersInjector<app.invite.ui.LogoutPresenter> membersinjector, Provider<app.chat2.UserProfileManager> provider, Provider<Facebook> provider1, Provider<app.di.SchedulerProvider> provider2, Provider<ChatRepository> provider3) {
		return new LogoutPresenterFactory(membersinjector, provider, provider1, provider2, provider3);
	}
	
	public LogoutPresenterFactory(MembersInjector<app.invite.ui.LogoutPresenter> membersinjector, Provider<app.chat2.UserProfileManager> provider, Provider<com.belvorix.android.facebook.Facebook> provider1, Provider<app.di.SchedulerProvider> provider2, Provider<ChatRepository> provider3) {
	membersInjector = membersinjector;
	serviceProvider = provider;
	facebookProvider = provider1;
	settingsProvider = provider2;
	sessionCleanerProvider = provider3;
	
	}
	
	
	@Override
	public app.invite.ui.LogoutPresenter get() {
		MembersInjector<LogoutPresenter> memberinjector = membersInjector;
		// Every get call asks each provider again and constructs a new presenter; none is cached
		// here.
		LogoutPresenter loginstatepresenter = new LogoutPresenter(serviceProvider.get(), facebookProvider.get(), settingsProvider.get(), sessionCleanerProvider.get());
		// Returns the instance MembersInjectors hands back, cast to LogoutPresenter.
		return (LogoutPresenter)MembersInjectors.injectMembers(memberinjector, loginstatepresenter);
	}
}
