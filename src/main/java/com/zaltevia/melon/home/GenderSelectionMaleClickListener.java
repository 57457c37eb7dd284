/*
 * Relays accepted clicks to GenderSelectionActivity.onMaleClick without the View. ButterKnife
 * discards a second tap that arrives inside the debounce window.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectionMaleClickListener extends DebouncingOnClickListener {
  final GenderSelectionActivity_ViewBinding binding;

  final GenderSelectionActivity activity;

  GenderSelectionMaleClickListener(GenderSelectionActivity_ViewBinding binding,
      GenderSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMaleClick();
  }
}
