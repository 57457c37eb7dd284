/*
 * Forwards a debounced click to GenderPopupFragment.onBuyTokenClicked. ButterKnife's base class
 * suppresses a repeat tap until it re-enables clicks, so a quick double tap yields a single call.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderPopupBuyTokenClickListener extends DebouncingOnClickListener {
  final GenderPopupFragment_ViewBinding binding;

  final GenderPopupFragment fragment;

  GenderPopupBuyTokenClickListener(GenderPopupFragment_ViewBinding binding,
      GenderPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBuyTokenClicked();
  }
}
