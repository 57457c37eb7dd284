/*
 * View contract for purchases that exposes its Activity and shows either an IabProduct or a
 * purchase dialog.
 */
package app.mvp.feature;

import android.app.Activity;

import app.mvp.BaseView;

import com.zaltevia.entity.iab.IabProduct;

public interface PurchaseView extends BaseView {
    Activity getActivity();

    void showProduct(IabProduct product);

    void showPurchaseDialog();
}
