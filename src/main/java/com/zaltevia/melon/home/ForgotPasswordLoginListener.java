/*
 * Forwards a tap to ForgotPasswordActivity.onLoginClicked. The debouncing base drops repeat taps
 * while an earlier one is still being dispatched.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordLoginListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;
  final ForgotPasswordActivity activity;

  ForgotPasswordLoginListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onLoginClicked();
  }
}
