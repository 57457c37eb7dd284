/*
 * Routes a debounced click to the chat details activity's overflow handler; the clicked view is
 * not passed on, and only the stored activity is called.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverflowClickListener extends DebouncingOnClickListener {

  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  OverflowClickListener(ChatDetailsActivity_ViewBinding binging,
      ChatDetailsActivity activity) {
    this.binding = binging;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onOverflowClicked();
  }
}
