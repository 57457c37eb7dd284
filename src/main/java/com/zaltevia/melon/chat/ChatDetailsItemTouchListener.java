package com.zaltevia.melon.chat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

class ChatDetailsItemTouchListener extends DefaultItemAnimator {

  final ChatDetailsActivity activity;

  ChatDetailsItemTouchListener(ChatDetailsActivity activity) {
    this.activity = activity;
  }

  /**
   * Passes every added holder to dispatchAddFinished, so it shows without animating, then always returns true.
   */
  @Override
  public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
    dispatchAddFinished(viewHolder);
    return true;
  }
}
