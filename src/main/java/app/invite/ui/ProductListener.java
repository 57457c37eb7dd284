/*
 * Store purchase listener. When a product is tapped, it stores the product id on CoinsPresenter,
 * logs a PRODUCT_TAPPED analytics event with that id, and starts the billing purchase flow from
 * the view's activity.
 */
package app.invite.ui;

import android.os.RemoteException;

import app.analytics.AnalyticsScreen;
import app.ui.PurchaseListener;

import com.zaltevia.entity.iab.IabProduct;

class ProductListener implements PurchaseListener {

    final CoinsPresenter presenter;

    ProductListener(CoinsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPurchase(IabProduct item) {
        presenter.productId = item.getProductId();
        presenter.analytics.trackEvent(AnalyticsScreen.PURCHASE_TOKENS, "PRODUCT_TAPPED", presenter.productId);
        try {
            presenter.router.launchPurchaseFlow(item, presenter.getView().getActivity2());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
