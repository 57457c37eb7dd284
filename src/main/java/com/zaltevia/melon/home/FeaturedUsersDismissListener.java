/*
 * Forwards a tap to FeaturedUsersFragment.onDismissClicked. The ButterKnife debouncing base
 * ignores further clicks that arrive before the current one has finished dispatching on the main
 * thread.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeaturedUsersDismissListener extends DebouncingOnClickListener {
  final FeaturedUsersFragment_ViewBinding binding;
  final FeaturedUsersFragment fragment;

  FeaturedUsersDismissListener(FeaturedUsersFragment_ViewBinding binding,
      FeaturedUsersFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onDismissClicked();
  }
}
