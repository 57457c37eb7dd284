/*
 * Purchase-screen presenter contract that also takes a purchase token and order id.
 */
package app.purchase;

import app.mvp.BasePresenter;

public interface PurchasePresenter extends BasePresenter<PurchaseView> {
    void onPurchaseResult(String purchaseToken, String orderId);
}
