/*
 * ItemPresenter bound to ProfileEditView that adds no methods of its own.
 */
package app.mvp.feature;

public interface ProfileEditPresenter extends ItemPresenter<ProfileEditView> {
}
