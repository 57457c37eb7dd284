/*
 * Sends a click to DirectCallFragment.onEndClick; ButterKnife's debouncing base runs doClick only
 * while its shared enable flag is set, so an immediate repeat tap is dropped.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectCallEndClickListener extends DebouncingOnClickListener {
  final DirectCallFragment_ViewBinding binding;

  final DirectCallFragment fragment;

  DirectCallEndClickListener(DirectCallFragment_ViewBinding binding,
      DirectCallFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onEndClick();
  }
}
