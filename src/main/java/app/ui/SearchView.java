package app.ui;

import app.mvp.BaseView;

import java.util.List;

/**
 * The empty state and the no-results state are separate calls, and the presenter chooses which one
 * to show.
 */
public interface SearchView extends BaseView {
	void showEmptyState();

	void showUsers(List<UserInfo> users, ItemSelectionListener itemSelectionListener);

	void hideLoading();

	void showNoResults();

	void setRefreshing(boolean refreshing);

}
