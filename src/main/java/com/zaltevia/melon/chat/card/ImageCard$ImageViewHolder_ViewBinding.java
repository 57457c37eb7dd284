/*
 * Butter Knife binding for an image message holder. It finds the image view, the resend and
 * download icons, the progress bar and the blur view, and reads a corner radius in pixels from
 * resources. unbind clears the five views but leaves cornerRadius, and throws if it is called
 * twice.
 */
package com.zaltevia.melon.chat.card;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class ImageCard$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageCard.ImageViewHolder viewHolder;

  public ImageCard$ImageViewHolder_ViewBinding(ImageCard.ImageViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.chatImage = Utils.findRequiredViewAsType(view, R.id.chat_image, "field 'chatImage'", ImageView.class);
    viewHolder.resendImage = Utils.findRequiredViewAsType(view, R.id.chat_image_resend, "field 'resendImage'", ImageView.class);
    viewHolder.downloadImage = Utils.findRequiredViewAsType(view, R.id.chat_image_download, "field 'downloadImage'", ImageView.class);
    viewHolder.imageProgress = Utils.findRequiredViewAsType(view, R.id.chat_image_progress, "field 'imageProgress'", ProgressBar.class);
    // blur is bound as a plain View, so no type check applies to it.
    viewHolder.blur = Utils.findRequiredView(view, R.id.chat_image_blur, "field 'blur'");
    Resources res = view.getContext().getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels and gives at least one pixel for
    // any non-zero size.
    viewHolder.cornerRadius = res.getDimensionPixelSize(R.dimen.spacing_extra_large);
  }

  public void unbind() {
    ImageCard.ImageViewHolder holder = this.viewHolder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;
      holder.chatImage = null;
      holder.resendImage = null;
      holder.downloadImage = null;
      holder.imageProgress = null;
      holder.blur = null;
    }
  }
}
