/*
 * ItemPresenter bound to ProfileScreenFullView that adds a call to show a loader.
 */
package app.mvp.feature;

public interface ProfileScreenPresenterBase extends ItemPresenter<ProfileScreenFullView> {
    void showLoader();
}
