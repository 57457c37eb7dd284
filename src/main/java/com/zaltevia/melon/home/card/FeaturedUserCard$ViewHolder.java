/*
 * Holder for a featured user's avatar ImageView and the small avatar size in pixels;
 * FeaturedUserCard$ViewHolder_ViewBinding fills both.
 */
package com.zaltevia.melon.home.card;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class FeaturedUserCard$ViewHolder  extends RecyclerView.ViewHolder {
  ImageView avatar;

  int avatarSmallSize;

  protected FeaturedUserCard$ViewHolder() {
    super(null);
  }
}
