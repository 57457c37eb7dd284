/*
 * Forwards a tap to ProfilePopupFragment.onCloseClick. The debouncing base swallows repeat taps
 * that arrive before the first is handled.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfilePopupCloseListener extends DebouncingOnClickListener {
  final ProfilePopupFragment_ViewBinding binding;
  final ProfilePopupFragment fragment;

  ProfilePopupCloseListener(ProfilePopupFragment_ViewBinding binding,
      ProfilePopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onCloseClick();
  }
}
