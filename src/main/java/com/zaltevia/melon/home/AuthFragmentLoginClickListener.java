/*
 * Sends debounced clicks to AuthFragment.onLoginClick. A second tap that lands before ButterKnife
 * re-enables clicks is ignored, so a double tap triggers login only once.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthFragmentLoginClickListener extends DebouncingOnClickListener {
  final AuthFragment_ViewBinding binding;

  final AuthFragment fragment;

  AuthFragmentLoginClickListener(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLoginClick();
  }
}
