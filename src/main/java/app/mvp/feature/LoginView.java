/*
 * View contract for login that restores from a Bundle and shows or clears an error message.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;

public interface LoginView extends BaseView {
    void restoreState(Bundle savedInstanceState);

void showLoginError(String errorMessage);

    void clearLoginError();
}
