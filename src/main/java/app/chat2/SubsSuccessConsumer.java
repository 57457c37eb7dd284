/*
 * Success callback for subscription validation. It records VALIDATE_SUBS_SUCCESS under
 * PURCHASE_TOKENS through the owner's configStore and ignores the response content.
 */
package app.chat2;

import com.zaltevia.entity.iab.IabOrderResponse;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

class SubsSuccessConsumer implements Consumer<IabOrderResponse> {
    final BillingManager owner;

    SubsSuccessConsumer(BillingManager billingManager) {
        owner = billingManager;
    }

    @Override
    public void accept(IabOrderResponse response) throws Exception {
        owner.configStore.logEvent(AnalyticsScreen.PURCHASE_TOKENS,"VALIDATE_SUBS_SUCCESS");
    }
}
