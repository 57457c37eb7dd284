package com.zaltevia.melon.chat;

import android.graphics.Bitmap;

import timber.log.Timber;

import org.webrtc.EglRenderer;

/**
 * WebRTC frame listener that logs each delivered frame and hands its bitmap to the video chat
 * presenter's showImage.
 */
class VideoFrameListener implements EglRenderer.FrameListener {
  final VideoChatActivity activity;

  VideoFrameListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFrame(Bitmap bitmap) {
    Timber.d("on Frame available :" + this );
    activity.getPresenter().showImage(bitmap);
  }
}
