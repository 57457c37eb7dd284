/*
 * View contract for the chat screen: show, hide, restore from a Bundle, and show or hide the
 * keyboard.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;

public interface ChatScreenView extends BaseView {
    void hideChatScreen();

    void restoreState(Bundle state);

    void showChatScreen();

    void hideKeyboard();

    void showKeyboard();
}
