package app.chat2;

import app.analytics.AnalyticsScreen;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Records the failed validation and logs the error. Nothing is retried or rethrown here.
 */
class ValidatePurchaseErrorConsumer implements f_2<Throwable> {

    final BillingManager purchaseManager;

    ValidatePurchaseErrorConsumer(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        purchaseManager.configStore.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "VALIDATE_IAP_FAILED");
        b_2.c(throwable);
    }
}
