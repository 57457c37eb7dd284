/*
 * View contract that lists purchasable products with a listener, shows integer error codes and
 * exposes its Activity.
 */
package app.ui;

import android.app.Activity;

import app.mvp.BaseView;
import com.zaltevia.entity.iab.IabProduct;

import java.util.List;

public interface StoreView extends BaseView {
	void showProducts(List<IabProduct> products, PurchaseListener purchaseListener);

	void showErrorCode(int errorCode);

	Activity getActivity2();
}
