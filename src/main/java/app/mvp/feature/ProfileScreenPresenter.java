/*
 * BasePresenter bound to ProfileScreenView that adds no methods of its own.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface ProfileScreenPresenter extends BasePresenter<ProfileScreenView> {
}
