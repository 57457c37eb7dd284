/*
 * ItemView subtype with no extra methods; ProfileEditPresenter is bound to it.
 */
package app.mvp.feature;

public interface ProfileEditView extends ItemView {
}
