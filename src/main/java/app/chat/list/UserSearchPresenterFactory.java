package app.chat.list;

import android.app.Application;

import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.di.SchedulerProvider;

import e.MembersInjector;
import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.Provider;

public final class UserSearchPresenterFactory implements b_2<UserSearchPresenter> {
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

	public static b_2<UserSearchPresenter > create(MembersInjector<UserSearchPresenter> membersInjector, Provider<ApiService> userServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<HistoryRealmManager> realmProvider, Provider<ChatRepository> chatManagerProvider, Provider<Application> applicationProvider) {  
		return new UserSearchPresenterFactory( membersInjector,  userServiceProvider,  schedulerProvider,  realmProvider,  chatManagerProvider,  applicationProvider);
	}

	@Override
	public UserSearchPresenter get() {
		UserSearchPresenter instance = new UserSearchPresenter(userServiceProvider.get(), schedulerProvider.get(), realmProvider.get(), chatManagerProvider.get(), applicationProvider.get());
		c_2.a(membersInjector, instance);
		return instance;
	}
}
