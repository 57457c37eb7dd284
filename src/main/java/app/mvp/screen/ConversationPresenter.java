/*
 * Presenter contract for ChatView: state restore, the emoji panel, sending a message, intent
 * handling, an unread check, scrolling, clearing input, and the keyboard.
 */
package app.mvp.screen;

import android.content.Intent;
import android.os.Bundle;

import app.mvp.BasePresenter;

public interface ConversationPresenter extends BasePresenter<ChatView> {
    void restoreState(Bundle savedInstanceState);

    void showEmojiPanel();

    void hideEmojiPanel();

    void sendMessage(String message);

    void handleIntent(Intent intent);

    /**
     * Variant of handleIntent that also takes a separate action string along with the Intent.
     */
    void handleIntentAction(Intent intent, String fakeAction);

    boolean hasUnreadMessages();

    void scrollToBottom();

    void clearInput();

    void hideKeyboard();

    void showKeyboard();
}
