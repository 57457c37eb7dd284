/*
 * Dispatches an accepted click to GenderPopupFragment.onFemaleClicked without the View. Clicks
 * that land inside ButterKnife's debounce window never reach doClick.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderPopupFemaleClickListener extends DebouncingOnClickListener {
  final GenderPopupFragment_ViewBinding binding;

  final GenderPopupFragment fragment;

  GenderPopupFemaleClickListener(GenderPopupFragment_ViewBinding binding,
      GenderPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onFemaleClicked();
  }
}
