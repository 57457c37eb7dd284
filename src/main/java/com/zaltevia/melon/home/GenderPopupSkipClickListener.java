/*
 * Routes a debounced click to GenderPopupFragment.onSkipClicked. The debouncing base ignores
 * repeat taps until its re-enable runs on the main thread.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderPopupSkipClickListener extends DebouncingOnClickListener {
  final GenderPopupFragment_ViewBinding binding;

  final GenderPopupFragment fragment;

  GenderPopupSkipClickListener(GenderPopupFragment_ViewBinding binding,
      GenderPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSkipClicked();
  }
}
