package com.zaltevia.melon.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that sets the notification layout to GONE only once its animation ends, so the
 * view stays visible while it animates and leaves no gap afterward.
 */
class NotificationHideAnimatorListener extends AnimatorListenerAdapter {
  final VideoChatActivity activity;

  NotificationHideAnimatorListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    activity.notificationLayout.setVisibility(View.GONE);
  }
}
