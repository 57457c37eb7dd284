/*
 * Forwards a tap to RatingsPopupFragment.onNeverShowClicked. The debouncing base lets only one tap
 * of a quick burst through.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RatingsNeverShowListener extends DebouncingOnClickListener {
  final RatingsPopupFragment_ViewBinding binding;
  final RatingsPopupFragment fragment;

  RatingsNeverShowListener(RatingsPopupFragment_ViewBinding binding,
      RatingsPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onNeverShowClicked();
  }
}
