/*
 * Ends a debounced click in HomeFragment.onEmptyClick, the same target as HomeEmptyClickListener.
 * A change to that method therefore affects both listeners.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEmptyStateClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeEmptyStateClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onEmptyClick();
  }
}
