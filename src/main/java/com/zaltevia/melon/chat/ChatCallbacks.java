package com.zaltevia.melon.chat;

/**
 * Implemented by the video chat host: the scenes ask it to skip, to report and move on, or to end the call.
 */
public interface ChatCallbacks {

  void onSkipRequested();

  void onNextRequested();

  void onEndCallRequested();
}
