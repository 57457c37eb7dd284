/*
 * Billing history callback for one-time products. On success it passes every returned record's
 * original JSON and signature to BillingManager.linkPurchase.
 */
package app.chat2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class ConsumedInAppListener implements PurchaseHistoryResponseListener {

    final BillingManager purchaseManager;

    ConsumedInAppListener(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) {
        Log.v("RESPONSE", "CONSUMED_INAPP: " + billingResult.getResponseCode());
        // 0 is the Play Billing OK code. Any other response is only logged, and its list is
        // skipped.
        if (billingResult.getResponseCode() == 0) {
            for (PurchaseHistoryRecord p : purchases) {
                purchaseManager.linkPurchase(p.getOriginalJson(), p.getSignature());
            }
        }
    }
}
