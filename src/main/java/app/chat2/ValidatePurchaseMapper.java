package app.chat2;

import com.zaltevia.entity.iab.IabOrderResponse;

import d.c.c.z;

import app.analytics.AnalyticsScreen;

import f.b.e.g_2;
import f.b.h_2;

import n.a.b_2;

/**
 * Turns a purchase payload into a server validation request. The signature is fixed per instance,
 * and the payload comes from the stream.
 */
class ValidatePurchaseMapper implements g_2<String, h_2<IabOrderResponse>> {

    final BillingManager purchaseManager;
    final String dataSignature;

    ValidatePurchaseMapper(BillingManager purchaseManager, String dataSignature) {
        this.purchaseManager = purchaseManager;
        this.dataSignature = dataSignature;
    }

    @Override
    public h_2<IabOrderResponse> apply(String payload) throws Exception {
        // Recorded before the request is built, so every attempt is counted, including ones that
        // fail.
        purchaseManager.configStore.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "VALIDATE_IAP_INITIATED");
        z params = new z();
        params.a("data_signature", dataSignature);
        params.a("purchase_data", payload);
        b_2.a("Payload : %s", payload);
        return purchaseManager.apiClient.validatePurchase(params.toString()).b(3L);
    }
}
