/*
 * Butter Knife binding for WaitingFragment: the constructor finds the profile image, the animation
 * and the optional background view and reads the avatar size, while unbind clears the view fields.
 */
package com.zaltevia.melon.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melontechnologies.melon.R;

public class WaitingFragment_ViewBinding implements Unbinder {
  private WaitingFragment target;

  public WaitingFragment_ViewBinding(WaitingFragment target, View source) {
    this.target = target;

    target.waitingImageView = Utils.findRequiredViewAsType(source, R.id.waiting_profile, "field 'waitingImageView'", ImageView.class);
    target.waitingAnimationView = Utils.findRequiredViewAsType(source, R.id.waiting_animation_view, "field 'waitingAnimationView'", LottieAnimationView.class);
    // This lookup is optional, so a layout without this id leaves backgroundView null instead of
    // throwing.
    target.backgroundView = Utils.findOptionalViewAsType(source, R.id.waiting_background, "field 'backgroundView'", ImageView.class);

    Context context = source.getContext();
    target.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    WaitingFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitingImageView = null;
    target.waitingAnimationView = null;
    target.backgroundView = null;
  }
}
