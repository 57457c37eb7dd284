/*
 * Listener notified with the UserInfo item a user selected.
 */
package app.ui;

import app.mvp.BaseListener;

public interface ItemSelectionListener extends BaseListener {
	void onItemSelected(UserInfo item);

}
