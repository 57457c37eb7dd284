/*
 * Forwards a tap on the submit control to ForgotPasswordActivity.onSubmitClicked. The debouncing
 * base ignores quick repeat taps, so one burst triggers a single submit.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordSubmitListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;
  final ForgotPasswordActivity activity;

  ForgotPasswordSubmitListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSubmitClicked();
  }
}
