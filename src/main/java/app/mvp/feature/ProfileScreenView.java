/*
 * View type with only BaseView's methods, used as the type ProfileScreenPresenter is bound to.
 */
package app.mvp.feature;

import app.mvp.BaseView;

public interface ProfileScreenView extends BaseView {
}
