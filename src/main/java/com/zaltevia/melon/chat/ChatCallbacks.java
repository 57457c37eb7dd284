package com.zaltevia.melon.chat;

/**
 * Implementations receive chat-start events and paired show and hide loading signals.
 */
public interface ChatCallbacks {

  void onChatStarted();

  void showLoading();

  void hideLoading();
}
