/*
 * Calls the chat details activity's profile image handler on a debounced click, ignoring the view
 * argument; both constructor arguments are held in final fields.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileImageClickListener extends DebouncingOnClickListener {
  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  ProfileImageClickListener(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onProfileImageClicked();
  }
}
