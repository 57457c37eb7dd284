package com.zaltevia.melon.chat;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog and then opens the coins store from the video
 * chat activity, whichever button was pressed.
 */
class VideoChatCancelClickListener implements DialogInterface.OnClickListener {

  final VideoChatActivity activity;

  VideoChatCancelClickListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.showCoinsStore();
  }
}
