/*
 * Sends a click to ConnectingFragment.onSkipClick; the ButterKnife debouncing base calls doClick
 * only while its shared flag is enabled, so a quick second tap is ignored.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectingSkipClickListener extends DebouncingOnClickListener {
  final ConnectingFragment_ViewBinding binding;

  final ConnectingFragment fragment;

  ConnectingSkipClickListener(ConnectingFragment_ViewBinding binding,
      ConnectingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSkipClick();
  }
}
