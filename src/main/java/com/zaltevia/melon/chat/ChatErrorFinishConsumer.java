/*
 * Error consumer for RxJava subscriptions that logs the throwable through Timber and then closes
 * the video chat activity with finish.
 */
package com.zaltevia.melon.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ChatErrorFinishConsumer implements Consumer<Throwable> {

  final VideoChatActivity activity;

  ChatErrorFinishConsumer(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Throwable we) throws Exception {
    Timber.e(we);
    activity.finish();
  }
}
