/*
 * Relays every checked-state change of a compound button, with the button and its new state, to
 * the chat details activity's feature toggle handler; unlike the click listeners, no debouncing
 * applies here.
 */
package com.zaltevia.melon.chat;

import android.widget.CompoundButton;

class ChatFeaturesToggleListener implements CompoundButton.OnCheckedChangeListener {
  final ChatDetailsActivity_ViewBinding binding;
  final ChatDetailsActivity activity;

  ChatFeaturesToggleListener(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean flag) {
    activity.onToggleChatFeaturesClicked(view, flag);
  }
}
