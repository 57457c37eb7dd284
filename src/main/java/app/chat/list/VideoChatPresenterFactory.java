/*
 * Factory that builds VideoChatPresenter instances. Each get call takes one value from each of the
 * billing, popup and connection providers and passes them to the constructor in that order. It
 * then runs the members injector before returning the presenter. create is a static shorthand that
 * returns a new factory each time.
 */
package app.chat.list;

import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.net.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoChatPresenterFactory implements Factory<VideoChatPresenter> {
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

	public static Factory<VideoChatPresenter > create(MembersInjector<VideoChatPresenter> membersInjector, Provider<BillingManager> coinManagerProvider, Provider<PopupManager> announcementManagerProvider, Provider<ConnectionManager> webSocketManagerProvider) {  
		return new VideoChatPresenterFactory( membersInjector,  coinManagerProvider,  announcementManagerProvider,  webSocketManagerProvider);
	}

	@Override
	public VideoChatPresenter get() {
		// Providers are asked on every call, so sharing depends on how each provider is scoped.
		VideoChatPresenter instance = new VideoChatPresenter(coinManagerProvider.get(), announcementManagerProvider.get(), webSocketManagerProvider.get());
		// Member injection must run before attachView, which reads the injected router.
		MembersInjectors.injectMembers(membersInjector, instance);
		return instance;
	}
}
