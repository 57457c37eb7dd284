package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener bound to the coins count view; each accepted click passes the clicked
 * view on to the video chat activity's onCoinsCountClicked.
 */
class CoinsCountClickListener extends DebouncingOnClickListener {
  final VideoChatActivity_ViewBinding binding;
  final VideoChatActivity activity;

  CoinsCountClickListener(VideoChatActivity_ViewBinding binding, VideoChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onCoinsCountClicked(p0);
  }
}
