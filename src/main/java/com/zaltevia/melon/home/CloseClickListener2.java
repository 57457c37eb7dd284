/*
 * Click handler for a close control that passes each click it accepts to
 * AuthFragment.onCloseClicked; DebouncingOnClickListener filters rapid repeat clicks before
 * doClick runs.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener2 extends DebouncingOnClickListener {
  final AuthFragment_ViewBinding binding;
  final AuthFragment fragment;

  CloseClickListener2(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseClicked();
  }
}
