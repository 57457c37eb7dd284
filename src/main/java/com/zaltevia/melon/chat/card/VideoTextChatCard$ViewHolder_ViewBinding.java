/*
 * Butter Knife binding that finds the message text and the profile image of a video text chat row.
 * It fails fast if either id is missing or mistyped, and nulls both views on unbind.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class VideoTextChatCard$ViewHolder_ViewBinding implements Unbinder {
  private VideoTextChatCard.ViewHolder viewHolder;

  public VideoTextChatCard$ViewHolder_ViewBinding(VideoTextChatCard.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.message = Utils.findRequiredViewAsType(view, R.id.chat_text, "field 'message'", TextView.class);
    viewHolder.profileImage = Utils.findRequiredViewAsType(view, R.id.chat_profile_image, "field 'profileImage'", ImageView.class);
  }

  public void unbind() {
    VideoTextChatCard.ViewHolder holder = this.viewHolder;
    // The first unbind nulls viewHolder, so a second call throws IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;
      holder.message = null;
      holder.profileImage = null;
    }
  }
}
