/*
 * Passes a debounced click, together with the clicked view, to the video chat activity's dismiss
 * handler; rapid repeat clicks are dropped by the base class first.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatDismissClickListener extends DebouncingOnClickListener {
  final VideoChatActivity_ViewBinding binding;
  final VideoChatActivity activity;

  ChatDismissClickListener(VideoChatActivity_ViewBinding binding, VideoChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChatDismissClicked(view);
  }
}
