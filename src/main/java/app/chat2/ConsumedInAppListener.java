package app.chat2;

import android.util.Log;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;

import java.util.List;

/**
 * Only response code 0 links the purchases. Any other code is only logged. When the code is 0,
 * purchases must be non-null.
 */
class ConsumedInAppListener implements j_2 {

    final BillingManager purchaseManager;

    ConsumedInAppListener(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void a(f_2 billingResult, List<i_2> purchases) {
        Log.v("RESPONSE", "CONSUMED_INAPP: " + billingResult.a());
        if (billingResult.a() == 0) {
            for (i_2 p : purchases) {
                purchaseManager.linkPurchase(p.b(), p.c());
            }
        }
    }
}
