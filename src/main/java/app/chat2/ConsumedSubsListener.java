/*
 * Billing history callback for subscriptions. It matches the in-app listener, except that each
 * record goes to BillingManager.verifyPurchase instead of linkPurchase.
 */
package app.chat2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class ConsumedSubsListener implements PurchaseHistoryResponseListener {

    final BillingManager purchaseManager;

    ConsumedSubsListener(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) {
        Log.v("RESPONSE", "CONSUMED_SUBS: " + billingResult.getResponseCode());
        // Only response code 0, the library's OK code, iterates the records; an error response
        // leaves nothing to verify.
        if (billingResult.getResponseCode() == 0) {
            for (PurchaseHistoryRecord p : purchases) {
                purchaseManager.verifyPurchase(p.getOriginalJson(), p.getSignature());
            }
        }
    }}
