package app.chat2;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Records the failure in analytics, then hands the throwable to Timber.e(.
 */
class SubsErrorConsumer implements Consumer<Throwable> {
    final BillingManager owner;

    SubsErrorConsumer(BillingManager billingManager) {
        owner = billingManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.configStore.logEvent(AnalyticsScreen.PURCHASE_TOKENS,"VALIDATE_SUBS_FAILED");
        Timber.e(throwable);
    }
}
