/*
 * Creates SubscriptionPopupPresenter instances for dependency injection. create and the
 * constructor store the members injector and providers for BillingManager, the scheduler provider,
 * PopupManager and Analytics. get resolves those four providers in exactly that order, which
 * matches the presenter constructor's parameters, builds a new presenter and returns it after the
 * members injector has run on it.
 */
package app.invite.ui;

import app.analytics.Analytics;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriptionPopupPresenterFactory implements Factory<SubscriptionPopupPresenter> {
	
	private final Provider<BillingManager> billingProvider;
	private final Provider<Analytics> analyticsProvider;
	private final MembersInjector<SubscriptionPopupPresenter> membersInjector;
	private final Provider<SchedulerProvider> preferencesProvider;
	private final Provider<PopupManager> productRepositoryProvider;

	public static Factory<SubscriptionPopupPresenter> create(MembersInjector<SubscriptionPopupPresenter> membersinjector,Provider<BillingManager> provider, Provider<SchedulerProvider> provider1, Provider<PopupManager> provider2, Provider<Analytics> provider3) {
		return new SubscriptionPopupPresenterFactory(membersinjector, provider, provider1, provider2, provider3);
	}
	
	public SubscriptionPopupPresenterFactory(MembersInjector<SubscriptionPopupPresenter> membersinjector, Provider<BillingManager> provider, Provider<SchedulerProvider> provider1, Provider<PopupManager> provider2, Provider<Analytics> provider3) {
		membersInjector = membersinjector;
		billingProvider = provider;
		preferencesProvider = provider1;
		productRepositoryProvider = provider2;
		analyticsProvider = provider3;
	}
	@Override
	public SubscriptionPopupPresenter get() {
		MembersInjector<SubscriptionPopupPresenter> memberinjector = membersInjector;
		// A new presenter is built per call from values the providers return on that call, so
		// nothing is cached across gets.
		SubscriptionPopupPresenter subscriptionpresenter = new SubscriptionPopupPresenter((BillingManager)billingProvider.get(), preferencesProvider.get(), productRepositoryProvider.get(), analyticsProvider.get());
		// The returned reference is the one MembersInjectors gives back, cast to the presenter
		// type.
		return (SubscriptionPopupPresenter)MembersInjectors.injectMembers(memberinjector, subscriptionpresenter);
	}
	
	
	
}
