/*
 * Presenter contract for LoginView that shows and hides login and validates one login value.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface LoginPresenter extends BasePresenter<LoginView> {
    void showLogin();

    void validateLogin(String value);

    void hideLogin();
}
