/*
 * Consumer of a Long emission that logs an auto-dismiss event for the in-app notification and
 * hides the notification layout; the emitted value itself is ignored.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

class NotificationAutoDismissConsumer implements Consumer<Long> {

  final VideoChatActivity activity;

  NotificationAutoDismissConsumer(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Long tick) throws Exception {
    activity.callManager.logEvent(AnalyticsScreen.IN_APP_NOTIFICATION, "MESSAGE_AUTO_DISMISSES");
    activity.notificationLayout.setVisibility(View.GONE);
  }
}
