/*
 * Extends the base activity binding to also set PhotoPreviewActivity's imageView and imageProgress
 * from the layout. super binds the inherited views first, and each lookup throws if its id is
 * missing.
 */
package com.zaltevia.melon.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public class PhotoPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoPreviewActivity target;

  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_preview, "field 'imageView'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.photo_progress, "field 'imageProgress'", ProgressBar.class);
  }
}
