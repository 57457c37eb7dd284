/*
 * Purchase-screen view that shows a token and order id and hides loading.
 */
package app.purchase;

import app.mvp.BaseView;

public interface PurchaseView extends BaseView {
    void showResult(String purchaseToken, String orderId);

    void hideLoading();
}
