/*
 * RxJava consumer that, for each CameraPresenter it receives (the value is ignored), sets up the
 * activity's renderers and then cancels its notifications.
 */
package com.zaltevia.melon.chat;

import app.mvp.screen.CameraPresenter;

import io.reactivex.functions.Consumer;

class ChatConnectedConsumer implements Consumer<CameraPresenter> {

  final VideoChatActivity activity;

  ChatConnectedConsumer(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(CameraPresenter presenter) throws Exception {
    activity.initRenderers();
    activity.cancelNotifications();
  }
}
