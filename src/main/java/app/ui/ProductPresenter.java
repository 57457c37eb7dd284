/*
 * Presenter contract that reacts to buy and restore actions on a ProductView.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface ProductPresenter extends BasePresenter<ProductView> {
	void onBuyClicked();

	void onRestoreClicked();

}
