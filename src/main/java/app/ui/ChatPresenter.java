/*
 * Presenter contract for the chat screen, covering lifecycle callbacks, argument and intent
 * handling, text and date input, message setup and the selected index.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.mvp.BasePresenter;

public interface ChatPresenter extends BasePresenter<ChatView> {
	void onStart();

	void onStop();

	void onDestroy();

	boolean handleArguments(Bundle arguments);

	void onTextEntered(String text);

	void onDatePicked(int year, int month, int day);

	void setMessages(UserProfile profile);

	void onIntentReceived(Intent intent);

	void onIntentReceivedWithAction(Intent intent, String action);

	int getSelectedIndex();
}
