/*
 * Presenter contract for PaymentView in which both submission and validation take a Gender value.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;
import app.db.Gender;

public interface PaymentPresenter extends BasePresenter<PaymentView> {
    void showPayment();

    void submitPayment(Gender kindItem);

    boolean validatePayment(Gender item);
}
