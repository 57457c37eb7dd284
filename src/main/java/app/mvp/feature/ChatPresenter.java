/*
 * Presenter contract for ChatScreenView: restore from a Bundle, show the chat, send and receive
 * text with a type string, and check whether chat is enabled.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface ChatPresenter extends BasePresenter<ChatScreenView> {
    void restoreState(Bundle savedInstanceState);

    void showChat();

    void sendText(String message, String type);

    void receiveText(String message, String type);

    boolean isChatEnabled(Bundle savedInstanceState);
}
