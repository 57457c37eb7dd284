/*
 * Sends a click to GeoFilterFragment.onOkayClick; ButterKnife's debouncing base runs doClick only
 * while its shared enable flag is set, so an immediate repeat tap is dropped.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeoFilterOkayButtonClickListener extends DebouncingOnClickListener {
  final GeoFilterFragment_ViewBinding binding;

  final GeoFilterFragment fragment;

  GeoFilterOkayButtonClickListener(GeoFilterFragment_ViewBinding binding,
      GeoFilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onOkayClick();
  }
}
