/*
 * Forwards a tap to RatingsPopupFragment.onSubmitClick. The debouncing base lets one tap of a
 * rapid burst through.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RatingsSubmitListener extends DebouncingOnClickListener {
  final RatingsPopupFragment_ViewBinding binding;
  final RatingsPopupFragment fragment;

  RatingsSubmitListener(RatingsPopupFragment_ViewBinding binding,
      RatingsPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onSubmitClick();
  }
}
