/*
 * Delivers debounced clicks to GenderSelectionActivity.onCoinsClick and ignores the View argument.
 * Repeat taps that come before the base class re-enables clicks are discarded.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectionCoinsClickListener extends DebouncingOnClickListener {
  final GenderSelectionActivity_ViewBinding binding;

  final GenderSelectionActivity activity;

  GenderSelectionCoinsClickListener(GenderSelectionActivity_ViewBinding binding,
      GenderSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCoinsClick();
  }
}
