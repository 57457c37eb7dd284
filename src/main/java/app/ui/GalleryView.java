/*
 * View contract that switches between grid and list layouts and shows profile, criteria or empty
 * states.
 */
package app.ui;

import app.mvp.BaseView;

public interface GalleryView extends BaseView {
	void showGrid();

	void showList();

	void setMessages(UserProfile messages);

	void showSearchCriteria(SearchCriteria profile);

	void showEmpty();
}
