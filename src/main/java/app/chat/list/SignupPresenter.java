/*
 * Presenter for the profile screen view, with no behavior beyond what RxPresenter supplies.
 */
package app.chat.list;

import app.feature.RxPresenter;
import app.mvp.feature.ProfileScreenPresenter;
import app.mvp.feature.ProfileScreenView;

public class SignupPresenter extends RxPresenter<ProfileScreenView> implements ProfileScreenPresenter {
}
