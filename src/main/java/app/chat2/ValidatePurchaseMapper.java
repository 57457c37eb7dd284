/*
 * Maps a purchase payload to the server validation call, pairing it with the signature given at
 * construction.
 */
package app.chat2;

import com.zaltevia.entity.iab.IabOrderResponse;

import com.google.gson.JsonObject;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import timber.log.Timber;

class ValidatePurchaseMapper implements Function<String, Flowable<IabOrderResponse>> {

    final BillingManager purchaseManager;
    final String dataSignature;

    ValidatePurchaseMapper(BillingManager purchaseManager, String dataSignature) {
        this.purchaseManager = purchaseManager;
        this.dataSignature = dataSignature;
    }

    @Override
    public Flowable<IabOrderResponse> apply(String payload) throws Exception {
        purchaseManager.configStore.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "VALIDATE_IAP_INITIATED");
        // Both values go into one JSON object that is sent as a string, such as
        // {"data_signature":"…","purchase_data":"…"}.
        JsonObject params = new JsonObject();
        params.addProperty("data_signature", dataSignature);
        params.addProperty("purchase_data", payload);
        Timber.d("Payload : %s", payload);
        // retry(3) resubscribes up to three more times on error, so a persistent failure reaches
        // the error handler after four attempts.
        return purchaseManager.apiClient.validateIapReceipt(params.toString()).retry(3L);
    }
}
