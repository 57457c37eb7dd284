/*
 * Routes clicks on the forgot-password control to AuthFragment.onForgotPasswordClicked, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick is reached.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordClickListener extends DebouncingOnClickListener {
  final AuthFragment_ViewBinding binding;
  final AuthFragment fragment;

  ForgotPasswordClickListener(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onForgotPasswordClicked();
  }
}
