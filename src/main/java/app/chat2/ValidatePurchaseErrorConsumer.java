/*
 * Error handler for purchase validation. It records a VALIDATE_IAP_FAILED analytics event through
 * BillingManager.configStore and logs the throwable.
 */
package app.chat2;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ValidatePurchaseErrorConsumer implements Consumer<Throwable> {

    final BillingManager purchaseManager;

    ValidatePurchaseErrorConsumer(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        purchaseManager.configStore.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "VALIDATE_IAP_FAILED");
        Timber.e(throwable);
    }
}
