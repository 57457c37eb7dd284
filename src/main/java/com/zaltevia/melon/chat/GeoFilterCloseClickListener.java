/*
 * Sends a click to GeoFilterFragment.onCloseClicked; the ButterKnife debouncing base calls doClick
 * only while its shared flag is enabled, so a quick second tap is ignored.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeoFilterCloseClickListener extends DebouncingOnClickListener {
  final GeoFilterFragment_ViewBinding binding;

  final GeoFilterFragment fragment;

  GeoFilterCloseClickListener(GeoFilterFragment_ViewBinding binding,
      GeoFilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseClicked();
  }
}
