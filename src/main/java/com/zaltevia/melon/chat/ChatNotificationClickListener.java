/*
 * Sends a debounced click on the chat notification to the video chat activity, whose handler takes
 * no view argument; the base class drops rapid repeat clicks.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatNotificationClickListener extends DebouncingOnClickListener {
  final VideoChatActivity_ViewBinding binding;
  final VideoChatActivity activity;

  ChatNotificationClickListener(VideoChatActivity_ViewBinding binding, VideoChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChatNotificationClick();
  }
}
