/*
 * Relays focus changes on the view it is attached to into the email association activity, passing
 * on only whether focus was gained and ignoring the view argument.
 */
package com.zaltevia.melon.home;

import android.view.View;

class EmailFocusListener implements View.OnFocusChangeListener {
  final EmailAssociationActivity_ViewBinding binding;

  final EmailAssociationActivity activity;

  EmailFocusListener(EmailAssociationActivity_ViewBinding emailAssociationActivity_ViewBinding, EmailAssociationActivity emailAssociationActivity) {
    this.binding = emailAssociationActivity_ViewBinding;
    this.activity = emailAssociationActivity;
  }

  @Override // android.view.View.OnFocusChangeListener
  public void onFocusChange(View view, boolean z) {
    this.activity.onEmailFocusChanged(z);
  }
}
