/*
 * Passes the orientation and reverse-layout flag on to LinearLayoutManager but reports that it
 * cannot scroll vertically, so the RecyclerView ignores vertical drags.
 */
package com.zaltevia.melon.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ConnectedLayoutManager extends LinearLayoutManager {
  final ConnectedFragment fragment;

  ConnectedLayoutManager(ConnectedFragment fragment, Context context, int n, boolean b) {
    super(context, n, b);
    this.fragment = fragment;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
