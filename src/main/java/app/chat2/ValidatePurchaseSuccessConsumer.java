/*
 * Success handler for purchase validation. It records VALIDATE_IAP_SUCCESS and passes the server
 * response together with the signature to BillingManager.linkOrder.
 */
package app.chat2;

import com.zaltevia.entity.iab.IabOrderResponse;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

class ValidatePurchaseSuccessConsumer implements Consumer<IabOrderResponse> {

    final BillingManager purchaseManager;
    final String dataSignature;

    ValidatePurchaseSuccessConsumer(BillingManager purchaseManager, String dataSignature) {
        this.purchaseManager = purchaseManager;
        this.dataSignature = dataSignature;
    }

    @Override
    public void accept(IabOrderResponse response) throws Exception {
        purchaseManager.configStore.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "VALIDATE_IAP_SUCCESS");
        // linkOrder receives the signature this instance holds from construction, so each purchase
        // needs its own consumer.
        purchaseManager.linkOrder(response, dataSignature);
    }
}
