/*
 * Starts the chat details activity's video call handler on a debounced click; the clicked view is
 * not passed to the activity, and repeat taps are dropped.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCallClickListener extends DebouncingOnClickListener {

  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  VideoCallClickListener(ChatDetailsActivity_ViewBinding binging, ChatDetailsActivity activity) {
    this.binding = binging;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onVideoCallClicked();
  }
}
