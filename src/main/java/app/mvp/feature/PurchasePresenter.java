/*
 * Presenter contract for PurchaseView: start a purchase, close the offer, and handle a purchase
 * Intent.
 */
package app.mvp.feature;

import android.content.Intent;

import app.mvp.BasePresenter;

public interface PurchasePresenter extends BasePresenter<PurchaseView> {
    void startPurchase();

    void closeOffer();

    void handlePurchaseIntent(Intent intent);
}
