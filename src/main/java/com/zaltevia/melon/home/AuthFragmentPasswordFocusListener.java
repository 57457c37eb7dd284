/*
 * Passes each focus change it receives to AuthFragment.onPasswordFocusChanged. It discards the
 * View and keeps only the hasFocus flag, which is true on gain and false on loss.
 */
package com.zaltevia.melon.home;

import android.view.View;

class AuthFragmentPasswordFocusListener implements View.OnFocusChangeListener {
  final AuthFragment_ViewBinding binding;

  final AuthFragment fragment;

  AuthFragmentPasswordFocusListener(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onPasswordFocusChanged(hasFocus);
  }
}
