// Stand-in for Google Play Billing Library's com.android.billingclient.api.PurchaseHistoryRecord (not
// served by any reachable registry): one entry of the purchase history, as its JSON and signature,
// read the same way as a Purchase.
package com.android.billingclient.api;

import org.json.JSONException;

public class PurchaseHistoryRecord extends Purchase {

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        super(jsonPurchaseInfo, signature);
    }
}
