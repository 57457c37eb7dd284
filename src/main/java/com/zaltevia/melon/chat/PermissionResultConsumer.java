package com.zaltevia.melon.chat;

import io.reactivex.functions.Consumer;

/**
 * Handles a permission request result: on true the presenter restores its state from the launching
 * intent's extras, and on false the activity returns to the main screen.
 */
class PermissionResultConsumer implements Consumer<Boolean> {
  final VideoChatActivity activity;

  PermissionResultConsumer( VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Boolean result) throws Exception {
    if (result) {
      activity.getPresenter().restoreState(activity.getIntent().getExtras());
    } else {
      activity.returnToMainScreen();
    }
  }
}
