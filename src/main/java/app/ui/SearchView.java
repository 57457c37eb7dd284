/*
 * View contract for showing users with a selection listener, the refreshing state, an invite
 * prompt and navigation.
 */
package app.ui;

import app.mvp.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
	void showInvitePrompt();

	void showUsers(List<UserInfo> users, ItemSelectionListener itemSelectionListener);

	void openHome();

	void openProfileEditor();

	void setRefreshing(boolean refreshing);

}
