/*
 * Presenter contract for ProductView that loads a product by id and currency.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface ProductPresenter extends BasePresenter<ProductView> {
    void loadProduct(String productId, String currency);
}
