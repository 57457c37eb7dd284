/*
 * Presenter contract that binds to a PaymentView and adds no methods of its own.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface PaymentPresenter extends BasePresenter<PaymentView> {

}
