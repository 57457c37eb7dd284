package com.zaltevia.melon.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.analytics.AnalyticsScreen;

/**
 * Animator listener that, as soon as its animation starts, logs a shown event for the in-app
 * notification and makes the notification layout visible, so the animation runs on a view that can
 * be seen.
 */
class NotificationShowAnimatorListener extends AnimatorListenerAdapter {

  final VideoChatActivity activity;

  NotificationShowAnimatorListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    activity.callManager.logEvent(AnalyticsScreen.IN_APP_NOTIFICATION, "MESSAGE_SHOWN");
    activity.notificationLayout.setVisibility(View.VISIBLE);
  }

}
