/*
 * View contract for registration: form visibility, an error, restoring from a Bundle, and two
 * calls that take a step number, one to set it and one to show it.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;

public interface RegisterView extends BaseView {
    void showRegisterForm();

    void hideRegisterForm();

    void showRegisterError();

    void setRegisterStep(int step);

    void restoreState(Bundle savedInstanceState);

    void showRegisterStep(int step);
}
