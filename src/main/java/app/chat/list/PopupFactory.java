/*
 * Dagger Factory for DiscountPresenter. Each get builds a new presenter from the BillingManager,
 * Analytics and SchedulerProvider providers, in the order the constructor takes them. It runs the
 * presenter through MembersInjectors.injectMembers and returns the result.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat2.BillingManager;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class PopupFactory implements Factory<DiscountPresenter> {
    private final MembersInjector<DiscountPresenter> membersInjector;

    private final Provider<BillingManager> billingManager;

    private final Provider<Analytics> analytics;

    private final Provider<SchedulerProvider> schedulerProvider;

    public PopupFactory(MembersInjector<DiscountPresenter> membersInjector,
                        Provider<BillingManager> billingManager,
                        Provider<Analytics> analytics,
                        Provider<SchedulerProvider> schedulerProvider) {
        this.membersInjector = membersInjector;
        this.billingManager = billingManager;
        this.analytics = analytics;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DiscountPresenter get() {
        // The new presenter starts with pendingProduct null and makes no billing subscription
        // until attachView runs, so startPurchase does nothing before then except record its
        // analytics event.
        return MembersInjectors.injectMembers(membersInjector,
                new DiscountPresenter(billingManager.get(), analytics.get(),schedulerProvider.get()));
    }

    /**
     * Static constructor form; its arguments follow the constructor order, and it returns a new
     * factory for each call.
     */
    public static Factory<DiscountPresenter> create(MembersInjector<DiscountPresenter> membersInjector,
                                                    Provider<BillingManager> billingManager,
                                                    Provider<Analytics> analytics,
                                                    Provider<SchedulerProvider> schedulerProvider) {
        return new PopupFactory(membersInjector,billingManager,analytics,schedulerProvider);
    }
}
