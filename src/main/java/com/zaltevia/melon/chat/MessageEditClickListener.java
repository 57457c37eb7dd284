/*
 * Sends a debounced click on the message edit text to the chat details activity; rapid repeat
 * clicks are dropped by the Butter Knife base class before reaching it.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageEditClickListener extends DebouncingOnClickListener {
  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  MessageEditClickListener(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMessageEditTextClicked();
  }
}
