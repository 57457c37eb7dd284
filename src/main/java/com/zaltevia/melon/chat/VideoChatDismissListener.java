package com.zaltevia.melon.chat;

import android.content.DialogInterface;

/**
 * Dismiss listener for a video chat dialog that calls dismiss on it again and ends the call only
 * when it was constructed with endCallOnDismiss set to true.
 */
class VideoChatDismissListener implements DialogInterface.OnDismissListener {
  final VideoChatActivity activity;
  final boolean endCallOnDismiss;

  VideoChatDismissListener(VideoChatActivity activity, boolean endCallOnDismiss) {
    this.activity = activity;
    this.endCallOnDismiss = endCallOnDismiss;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialog.dismiss();
    if (endCallOnDismiss) {
      activity.endCall();
    }
  }
}
