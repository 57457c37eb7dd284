/*
 * Passes the password field's whole current text to AuthFragment.onPasswordChanged after every
 * edit has been applied; the before and during callbacks do nothing.
 */
package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Utils;

/**
 * Text watcher for the password input of AuthFragment. The final text goes to onPasswordChanged.
 */
class AuthFragmentPasswordWatcher implements TextWatcher {
  final AuthFragment_ViewBinding binding;
  final AuthFragment fragment;

  /**
   * Holds the binding and the fragment whose handler is called.
   */
  AuthFragmentPasswordWatcher(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable editable) {
    // castParam casts the Editable to the handler's parameter type and, if the cast fails, names
    // both methods in the error.
    fragment.onPasswordChanged(Utils.castParam(editable, "afterTextChanged", 0, "onPasswordChanged", 0, Editable.class));
  }
}
