/*
 * Turns a tab position carried in arguments into the view's title: createPositionArgs stores it
 * under EXTRA_POSITION, and onArgumentsReceived reads it back, so position 2 gives
 * setTitleResId(2).
 */
package app.invite.ui;

import android.os.Bundle;

public class TabPositionPresenter extends app.feature.RxPresenter<app.ui.SettingsView> implements app.ui.SettingsPresenter {

	@Override
	public void onArgumentsReceived(Bundle bundle) {
		if(getView() == null) {
			return;
		}
			// A null bundle shows the saved state instead; with no view attached nothing happens.
			if(bundle != null) {
				timber.log.Timber.d("POSITION in fragment: %d", Integer.valueOf(bundle.getInt("EXTRA_POSITION")));
				getView().setTitleResId(bundle.getInt("EXTRA_POSITION", 0));
				return;
			}
			getView().showSaved();
	}

	public static Bundle createPositionArgs(int position) {
		Bundle bundle = new Bundle();
		timber.log.Timber.d("POSITION in extras: %d", Integer.valueOf(position));
		bundle.putInt("EXTRA_POSITION", position);
		return bundle;
	}
	
	@Override
	public void attachView(app.ui.SettingsView settingsview) {
		super.attachView(settingsview);
	}
}
