/*
 * Calls GenderPopupFragment.onCloseClicked on each accepted click. The debouncing base discards
 * any click that arrives while the previous click's re-enable is still pending.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderPopupCloseClickListener extends DebouncingOnClickListener {
  final GenderPopupFragment_ViewBinding binding;

  final GenderPopupFragment fragment;

  GenderPopupCloseClickListener(GenderPopupFragment_ViewBinding binding,
      GenderPopupFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseClicked();
  }
}
