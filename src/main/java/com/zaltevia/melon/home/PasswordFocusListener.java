package com.zaltevia.melon.home;

import android.view.View;

/**
 * Forwards focus changes of the bound password field to the activity; the boolean is true when
 * the field gains focus.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
  final EmailAssociationActivity_ViewBinding binding;

  final EmailAssociationActivity activity;

  PasswordFocusListener(EmailAssociationActivity_ViewBinding binding, EmailAssociationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.activity.onPasswordFocusChanged(hasFocus);
  }
}
