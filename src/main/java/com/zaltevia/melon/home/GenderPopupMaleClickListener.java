/*
 * Sends accepted clicks to GenderPopupFragment.onMaleClicked. ButterKnife's debouncing base drops
 * a tap that comes before the previous one has been re-enabled.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderPopupMaleClickListener extends DebouncingOnClickListener {
  final GenderPopupFragment_ViewBinding binding;

  final GenderPopupFragment fragment;

  GenderPopupMaleClickListener(GenderPopupFragment_ViewBinding binding,
      GenderPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMaleClicked();
  }
}
