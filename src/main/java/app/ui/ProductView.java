/*
 * View contract that shows loading, exposes its Activity and offers monthly and lifetime products.
 */
package app.ui;

import android.app.Activity;

import app.mvp.BaseView;
import com.zaltevia.entity.iab.IabProduct;

public interface ProductView extends BaseView {
	void showLoading2();

	Activity getActivity3();

	void showPurchaseOptions(IabProduct monthly, IabProduct lifetime);
}
