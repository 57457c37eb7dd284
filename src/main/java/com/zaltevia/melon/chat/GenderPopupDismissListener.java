/*
 * Dismiss listener for the gender popup: it first clears the fragment's dismiss listener, so later
 * dismissals do not reach this code, and then resets the video chat presenter.
 */
package com.zaltevia.melon.chat;

import android.content.DialogInterface;

import com.zaltevia.melon.home.GenderPopupFragment;

class GenderPopupDismissListener implements DialogInterface.OnDismissListener {
  final VideoChatActivity activity;
  final GenderPopupFragment fragment;

  GenderPopupDismissListener(VideoChatActivity activity, GenderPopupFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.setOnDismissListener(null);
    activity.getPresenter().reset();
  }
}
