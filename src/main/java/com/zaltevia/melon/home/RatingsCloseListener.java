/*
 * Forwards a tap to RatingsPopupFragment.onCloseClick. The debouncing base ignores rapid repeat
 * taps on the same control.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RatingsCloseListener extends DebouncingOnClickListener {
  final RatingsPopupFragment_ViewBinding binding;
  final RatingsPopupFragment fragment;

  RatingsCloseListener(RatingsPopupFragment_ViewBinding binding,
      RatingsPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onCloseClick();
  }
}
