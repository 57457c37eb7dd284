package app.chat.list;

import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.net.ConnectionManager;

import e.MembersInjector;
import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.Provider;

public final class VideoChatPresenterFactory implements b_2<VideoChatPresenter> {
	private final MembersInjector<VideoChatPresenter> membersInjector;
	private final Provider<BillingManager> coinManagerProvider;
	private final Provider<PopupManager> announcementManagerProvider;
	private final Provider<ConnectionManager> webSocketManagerProvider;

	public VideoChatPresenterFactory(MembersInjector<VideoChatPresenter> membersInjector, Provider<BillingManager> coinManagerProvider, Provider<PopupManager> announcementManagerProvider, Provider<ConnectionManager> webSocketManagerProvider) {
		this.membersInjector=membersInjector;
		this.coinManagerProvider=coinManagerProvider;
		this.announcementManagerProvider=announcementManagerProvider;
		this.webSocketManagerProvider=webSocketManagerProvider;
	}

	public static b_2<VideoChatPresenter > create(MembersInjector<VideoChatPresenter> membersInjector, Provider<BillingManager> coinManagerProvider, Provider<PopupManager> announcementManagerProvider, Provider<ConnectionManager> webSocketManagerProvider) {  
		return new VideoChatPresenterFactory( membersInjector,  coinManagerProvider,  announcementManagerProvider,  webSocketManagerProvider);
	}

	@Override
	public VideoChatPresenter get() {
		VideoChatPresenter instance = new VideoChatPresenter(coinManagerProvider.get(), announcementManagerProvider.get(), webSocketManagerProvider.get());
		c_2.a(membersInjector, instance);
		return instance;
	}
}
