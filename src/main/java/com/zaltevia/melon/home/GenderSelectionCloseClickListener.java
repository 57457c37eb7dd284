/*
 * Maps an accepted click to GenderSelectionActivity.onCloseClick. A rapid second tap inside
 * ButterKnife's debounce window is dropped rather than queued.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectionCloseClickListener extends DebouncingOnClickListener {
  final GenderSelectionActivity_ViewBinding binding;

  final GenderSelectionActivity activity;

  GenderSelectionCloseClickListener(GenderSelectionActivity_ViewBinding binding,
      GenderSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCloseClick();
  }
}
