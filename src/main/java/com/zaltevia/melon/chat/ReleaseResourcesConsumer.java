/*
 * Tears down the video chat media objects when given a presenter. It disposes the session
 * subscription and both renderers, setting the renderer fields to null, and then releases the two
 * video views and the EGL base.
 */
package com.zaltevia.melon.chat;

import app.mvp.screen.CameraPresenter;

import io.reactivex.functions.Consumer;

class ReleaseResourcesConsumer implements Consumer<CameraPresenter> {
  final VideoChatActivity activity;

  ReleaseResourcesConsumer(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(CameraPresenter presenter) throws Exception {
    if (activity.sessionDisposable != null) {
      activity.sessionDisposable.dispose();
    }
    if (activity.localRenderer != null) {
      activity.localRenderer.dispose();
      // Set to null after disposal, so a second call skips this renderer instead of disposing it
      // again.
      activity.localRenderer = null;
    }
    if (activity.remoteRenderer != null) {
      activity.remoteRenderer.dispose();
      activity.remoteRenderer = null;
    }

    activity.localVideoView.release();
    activity.remoteVideoView.release();
    activity.eglBase.release();
  }
}
