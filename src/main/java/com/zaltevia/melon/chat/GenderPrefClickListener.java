package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener bound to the gender preference view; each accepted click passes the
 * clicked view on to the activity's onGenderPrefClicked.
 */
class GenderPrefClickListener extends DebouncingOnClickListener {
  final VideoChatActivity_ViewBinding binding;
  final VideoChatActivity activity;

  GenderPrefClickListener(VideoChatActivity_ViewBinding binding, VideoChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onGenderPrefClicked(p0);
  }
}
