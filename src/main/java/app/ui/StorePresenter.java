/*
 * Presenter contract that binds to a StoreView and adds no methods of its own.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface StorePresenter extends BasePresenter<StoreView> {

}
