/*
 * Factory that builds DeepLinkPresenter instances. Each get call pulls one value from each of its
 * six providers and passes them to the constructor in the constructor's order: preferences,
 * profile manager, schedulers, connection manager, ChatItem, application. It then runs the members
 * injector on the new object before returning it. create is a static shorthand for the
 * constructor. Construction and member injection are separate steps, so a presenter is complete
 * only after both have run.
 */
package app.chat.list;

import android.app.Application;

import app.chat.socket.AppPreferences;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;
import app.net.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeepLinkPresenterFactory implements Factory<DeepLinkPresenter> {
	private final MembersInjector<DeepLinkPresenter> membersInjector;
	private final Provider<AppPreferences> userServiceProvider;
	private final Provider<UserProfileManager> chatRepositoryProvider;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<ConnectionManager> webSocketManagerProvider;
	private final Provider<ChatItem> appConfigProvider;
	private final Provider<Application> applicationProvider;

	public DeepLinkPresenterFactory(MembersInjector<DeepLinkPresenter> membersInjector, Provider<AppPreferences> userServiceProvider, Provider<UserProfileManager> chatRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ConnectionManager> webSocketManagerProvider, Provider<ChatItem> appConfigProvider, Provider<Application> applicationProvider) {
		this.membersInjector=membersInjector;
		this.userServiceProvider=userServiceProvider;
		this.chatRepositoryProvider=chatRepositoryProvider;
		this.schedulerProvider=schedulerProvider;
		this.webSocketManagerProvider=webSocketManagerProvider;
		this.appConfigProvider=appConfigProvider;
		this.applicationProvider=applicationProvider;
	}

	/**
	 * Static entry point with the same argument order as the constructor. It keeps no cache, so
	 * each call returns a separate factory.
	 */
	public static Factory<DeepLinkPresenter > create(MembersInjector<DeepLinkPresenter> membersInjector, Provider<AppPreferences> userServiceProvider, Provider<UserProfileManager> chatRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ConnectionManager> webSocketManagerProvider, Provider<ChatItem> appConfigProvider, Provider<Application> applicationProvider) {  
		return new DeepLinkPresenterFactory( membersInjector,  userServiceProvider,  chatRepositoryProvider,  schedulerProvider,  webSocketManagerProvider,  appConfigProvider,  applicationProvider);
	}

	@Override
	public DeepLinkPresenter get() {
		// Each provider is asked on every get call, so two presenters share a dependency only if
		// its provider returns the same object.
		DeepLinkPresenter instance = new DeepLinkPresenter(userServiceProvider.get(), chatRepositoryProvider.get(), schedulerProvider.get(), webSocketManagerProvider.get(), appConfigProvider.get(), applicationProvider.get());
		// Members are filled after construction. If injection throws, no presenter is returned.
		MembersInjectors.injectMembers(membersInjector, instance);
		return instance;
	}
}
