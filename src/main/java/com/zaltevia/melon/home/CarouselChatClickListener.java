/*
 * Passes each click that DebouncingOnClickListener lets reach doClick to the fragment's
 * onChatClick, and keeps the binding that created it alongside.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarouselChatClickListener extends DebouncingOnClickListener {
  final CarouselFragment_ViewBinding binding;
  final CarouselFragment fragment;

  CarouselChatClickListener(CarouselFragment_ViewBinding binding, CarouselFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onChatClick();
  }
}
