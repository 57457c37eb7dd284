/*
 * Presenter contract for RegisterView that shows and hides registration and submits it with a
 * Gender value.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;
import app.db.Gender;

public interface RegisterPresenter extends BasePresenter<RegisterView> {
    void showRegister();

    void submitRegister(Gender gender);

    void hideRegister();
}
