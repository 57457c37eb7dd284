/*
 * Calls ForgotPasswordActivity.onResetAgainClicked on a click, via ButterKnife's debouncing base.
 * The base ignores further clicks until the first click's re-enable has run on the main thread.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordResetClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordResetClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onResetAgainClicked();
  }
}
