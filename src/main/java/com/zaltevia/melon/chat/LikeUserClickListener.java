/*
 * Forwards a debounced click to the chat details activity's like-user handler, which takes no
 * arguments; the binding and activity are kept from construction.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeUserClickListener extends DebouncingOnClickListener {
  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  LikeUserClickListener(ChatDetailsActivity_ViewBinding binging, ChatDetailsActivity activity) {
    binding = binging;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLikeUserClicked();
  }
}
