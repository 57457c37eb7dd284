/*
 * View contract for the chat screen. A presenter uses it to push content such as titles, photos,
 * dates and profile data, and to control input, the keyboard and scrolling.
 */
package app.ui;

import app.mvp.BaseView;

import java.util.Date;

public interface ChatView extends BaseView {
	void showProgress();

	void showDateWithIndex(Date date, int selectedIndex);

	void setMessages(UserProfile profile);

	void showSearchCriteria(SearchCriteria profile);

	void clearInput();

	void showPhoto(String path);

	void showTitle(String title);

	void setSendEnabled(boolean enabled);

	void showSubtitle(String subtitle);

	void showWarning2(String text);

	void hideKeyboard();

	void scrollToBottom();
}
