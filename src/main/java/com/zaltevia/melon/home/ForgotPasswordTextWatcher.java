/*
 * Relays edits of a watched text field to ForgotPasswordActivity. During an edit it calls
 * onTextChanged with no arguments; after the edit it calls onUsernameChanged with the full current
 * text. beforeTextChanged is deliberately inert.
 */
package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Utils;

class ForgotPasswordTextWatcher implements TextWatcher {
  final ForgotPasswordActivity_ViewBinding binding;
  final ForgotPasswordActivity activity;

  ForgotPasswordTextWatcher(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
    activity.onTextChanged();
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    // Do nothing.
  }

  @Override public void afterTextChanged(Editable editable) {
    // castParam checks that the Editable is a CharSequence and names both methods in its error if
    // not; an Editable always is one, so the check passes.
    activity.onUsernameChanged(Utils.castParam(editable, "afterTextChanged", 0, "onUsernameChanged", 0, CharSequence.class));
  }
}
