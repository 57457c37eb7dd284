/*
 * Calls HomeFragment.onHomeVideoClicked on a click that ButterKnife's debouncing base lets
 * through. A tap within the same debounce window is dropped.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeVideoClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeVideoClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onHomeVideoClicked();
  }
}
