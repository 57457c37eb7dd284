package com.zaltevia.melon.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer that logs each throwable through Timber and, unlike the finishing handler, leaves
 * the video chat screen open.
 */
class ChatErrorLogConsumer implements Consumer<Throwable> {
  final VideoChatActivity activity;

  ChatErrorLogConsumer(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Throwable we) throws Exception {
    Timber.e(we);
  }
}
