/*
 * ButterKnife Unbinder that finds the featured_user_photo ImageView in the source view and reads
 * avatar_size_small as whole pixels into the holder. unbind clears the avatar and throws if called
 * twice.
 */
package com.zaltevia.melon.home.card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class FeaturedUserCard$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedUserCard$ViewHolder target;

  public FeaturedUserCard$ViewHolder_ViewBinding(FeaturedUserCard$ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.featured_user_photo, "field 'avatar'", ImageView.class);
    // getDimensionPixelSize rounds the dimension to a whole pixel count, at least 1 for a nonzero
    // size; unbind leaves this int unchanged.
    target.avatarSmallSize = source.getContext().getResources()
        .getDimensionPixelSize(R.dimen.avatar_size_small);
  }

  @Override
  public void unbind() {
    FeaturedUserCard$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
  }
}
