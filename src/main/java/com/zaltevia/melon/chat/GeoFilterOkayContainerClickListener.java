/*
 * Sends a click on the okay container to GeoFilterFragment.onOkayClick, the same method the okay
 * button uses; the debouncing base ignores a quick second tap.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeoFilterOkayContainerClickListener extends DebouncingOnClickListener {
  final GeoFilterFragment_ViewBinding binding;

  final GeoFilterFragment fragment;

  GeoFilterOkayContainerClickListener(GeoFilterFragment_ViewBinding binding,
      GeoFilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onOkayClick();
  }
}
