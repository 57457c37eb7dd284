/*
 * Listener handed the IabProduct that the user chose to purchase.
 */
package app.ui;

import app.mvp.BaseListener;
import com.zaltevia.entity.iab.IabProduct;

public interface PurchaseListener extends BaseListener {
	void onPurchase(IabProduct product);

}
