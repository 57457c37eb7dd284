/*
 * View contract with a single call to show product details.
 */
package app.mvp.feature;

import app.mvp.BaseView;

public interface ProductView extends BaseView {
    void showProductDetails();
}
