/*
 * Factory that builds UserSearchPresenter instances. Each get call draws one value from each of
 * its five dependency providers and passes them to the constructor in this order: API service,
 * schedulers, Realm manager, chat repository, application. It then lets the members injector fill
 * the remaining members before returning the object. create is a static shorthand for the
 * constructor and keeps no cache.
 */
package app.chat.list;

import android.app.Application;

import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserSearchPresenterFactory implements Factory<UserSearchPresenter> {
	private final MembersInjector<UserSearchPresenter> membersInjector;
	private final Provider<ApiService> userServiceProvider;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<HistoryRealmManager> realmProvider;
	private final Provider<ChatRepository> chatManagerProvider;
	private final Provider<Application> applicationProvider;

	public UserSearchPresenterFactory(MembersInjector<UserSearchPresenter> membersInjector, Provider<ApiService> userServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<HistoryRealmManager> realmProvider, Provider<ChatRepository> chatManagerProvider, Provider<Application> applicationProvider) {
		this.membersInjector=membersInjector;
		this.userServiceProvider=userServiceProvider;
		this.schedulerProvider=schedulerProvider;
		this.realmProvider=realmProvider;
		this.chatManagerProvider=chatManagerProvider;
		this.applicationProvider=applicationProvider;
	}

	public static Factory<UserSearchPresenter > create(MembersInjector<UserSearchPresenter> membersInjector, Provider<ApiService> userServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<HistoryRealmManager> realmProvider, Provider<ChatRepository> chatManagerProvider, Provider<Application> applicationProvider) {  
		return new UserSearchPresenterFactory( membersInjector,  userServiceProvider,  schedulerProvider,  realmProvider,  chatManagerProvider,  applicationProvider);
	}

	@Override
	public UserSearchPresenter get() {
		// Providers are asked on every get call, so two presenters share a dependency only if its
		// provider returns the same object.
		UserSearchPresenter instance = new UserSearchPresenter(userServiceProvider.get(), schedulerProvider.get(), realmProvider.get(), chatManagerProvider.get(), applicationProvider.get());
		// Injection happens after construction; if it throws, the presenter is not returned.
		MembersInjectors.injectMembers(membersInjector, instance);
		return instance;
	}
}
