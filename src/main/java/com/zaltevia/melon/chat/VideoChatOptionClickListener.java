package com.zaltevia.melon.chat;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the dialog and asks the video chat presenter to clear its
 * image, whichever button was pressed.
 */
class VideoChatOptionClickListener implements DialogInterface.OnClickListener {
  final VideoChatActivity activity;

  VideoChatOptionClickListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.getPresenter().clearImage();
  }
}
