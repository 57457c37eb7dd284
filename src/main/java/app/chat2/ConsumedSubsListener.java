package app.chat2;

import android.util.Log;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;

import java.util.List;

/**
 * Only response code 0 verifies the purchases, using each purchase's a() and c() values. Any other
 * code is only logged.
 */
class ConsumedSubsListener implements j_2 {

    final BillingManager purchaseManager;

    ConsumedSubsListener(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void a(f_2 billingResult, List<i_2> purchases) {
        Log.v("RESPONSE", "CONSUMED_SUBS: " + billingResult.a());
        if (billingResult.a() == 0) {
            for (i_2 p : purchases) {
                purchaseManager.verifyPurchase(p.a(), p.c());
            }
        }
    }}
