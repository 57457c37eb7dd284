/*
 * Presenter contract for settings that receives its arguments Bundle.
 */
package app.ui;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface SettingsPresenter extends BasePresenter<SettingsView> {
	void onArgumentsReceived(Bundle arguments);

}
