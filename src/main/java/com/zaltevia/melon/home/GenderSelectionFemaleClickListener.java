/*
 * Relays accepted clicks to GenderSelectionActivity.onFemaleClick. The debouncing base drops any
 * tap that lands before its posted re-enable has run.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectionFemaleClickListener extends DebouncingOnClickListener {
  final GenderSelectionActivity_ViewBinding binding;

  final GenderSelectionActivity activity;

  GenderSelectionFemaleClickListener(GenderSelectionActivity_ViewBinding binding,
      GenderSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFemaleClick();
  }
}
