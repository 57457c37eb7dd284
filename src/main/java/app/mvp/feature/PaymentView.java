/*
 * View contract for payment: hide it, show a result as SearchCriteria, restore from a Bundle, and
 * show a Gender at a list position.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.Gender;
import app.ui.SearchCriteria;

public interface PaymentView extends BaseView {
    void hidePayment();

    void showPaymentResult(SearchCriteria criteria);

    void restoreState(Bundle savedInstanceState);

    void showPaymentItem(int position, Gender model);
}
