/*
 * View contract that confirms saving and sets the title from a resource id.
 */
package app.ui;

import app.mvp.BaseView;

public interface SettingsView extends BaseView {
	void showSaved();

	void setTitleResId(int resId);

}
