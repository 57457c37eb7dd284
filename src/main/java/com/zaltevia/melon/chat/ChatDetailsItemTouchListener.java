package com.zaltevia.melon.chat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

class ChatDetailsItemTouchListener extends k_2 {

  final ChatDetailsActivity activity;

  ChatDetailsItemTouchListener(ChatDetailsActivity activity) {
    this.activity = activity;
  }

  /**
   * Passes every holder to h, then always returns true.
   */
  @Override
  public boolean f(RecyclerView.w viewHolder) {
    h(viewHolder);
    return true;
  }
}
