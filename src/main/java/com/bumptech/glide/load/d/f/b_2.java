/*
 * Implements e_2 for Bitmap to BitmapDrawable. It keeps the Resources value returned by l_2.a and
 * passes it, along with the given H<Bitmap>, to s.a, returning that result; the k_2 options are
 * not used.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.h.l_2;
import com.bumptech.glide.load.b.H;
import com.bumptech.glide.load.d.a.s;
import com.bumptech.glide.load.k_2;

public class b_2 implements e_2<Bitmap,BitmapDrawable> {
  private final Resources a;

  public b_2(Resources resources) {
    this.a = l_2.a(resources);
  }

  @Override
  public H<BitmapDrawable> a(H<Bitmap> toTranscode, k_2 options) {
    return s.a(this.a, toTranscode);
  }
}
