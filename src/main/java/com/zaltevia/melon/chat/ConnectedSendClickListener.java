/*
 * Sends a click to ConnectedFragment.onSendClick; ButterKnife's debouncing base runs doClick only
 * while its shared enable flag is set, so an immediate repeat tap is dropped.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectedSendClickListener extends DebouncingOnClickListener {
  final ConnectedFragment_ViewBinding binding;

  final ConnectedFragment fragment;

  ConnectedSendClickListener(ConnectedFragment_ViewBinding binding,
      ConnectedFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSendClick();
  }
}
