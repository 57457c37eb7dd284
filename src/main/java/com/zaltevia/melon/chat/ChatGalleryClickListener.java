package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click listener that forwards a click to the chat details activity's
 * onGalleryClicked, so rapid repeated taps are filtered by the base class.
 */
class ChatGalleryClickListener extends DebouncingOnClickListener {
  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  ChatGalleryClickListener(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onGalleryClicked();
  }
}
