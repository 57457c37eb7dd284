/*
 * Calls HomeFragment.onEmptyClick on a debounced click. HomeEmptyStateClickListener targets the
 * same method, so either bound view reaches the one handler.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEmptyClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeEmptyClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onEmptyClick();
  }
}
