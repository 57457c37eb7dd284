/*
 * Sends taps on the submit control to the activity; DebouncingOnClickListener calls doClick only
 * for taps it accepts, so taps in quick succession count once.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards the submit tap to EmailAssociationActivity.onSubmitClicked.
 */
class SubmitClickListener extends DebouncingOnClickListener {
  final EmailAssociationActivity_ViewBinding binding;
  final EmailAssociationActivity activity;

  SubmitClickListener(EmailAssociationActivity_ViewBinding binding,
      EmailAssociationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only for taps that the debounce lets through.
   */
  @Override public void doClick(View view) {
    activity.onSubmitClicked();
  }
}
