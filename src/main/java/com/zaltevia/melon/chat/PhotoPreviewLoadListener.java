/*
 * Glide listener for the preview image. Whatever the outcome, it first hides the progress
 * indicator; it then finishes the activity on failure, or calls onImageReady on success.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoPreviewLoadListener implements RequestListener {

  final PhotoPreviewActivity activity;

  PhotoPreviewLoadListener(PhotoPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    activity.imageProgress.setVisibility(View.GONE);
    activity.finish();
    // Returning false lets Glide continue with its normal handling, such as showing an error
    // drawable or setting the loaded resource on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    activity.imageProgress.setVisibility(View.GONE);
    activity.onImageReady();
    return false;
  }
}
