/*
 * Forwards a debounced click to GenderSelectionActivity.onAnyoneClick. ButterKnife's base class
 * swallows any click that arrives before the previous click's re-enable has run.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectionAnyoneClickListener extends DebouncingOnClickListener {
  final GenderSelectionActivity_ViewBinding binding;

  final GenderSelectionActivity activity;

  GenderSelectionAnyoneClickListener(GenderSelectionActivity_ViewBinding binding,
      GenderSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAnyoneClick();
  }
}
