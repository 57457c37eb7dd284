/*
 * Passes the username field's whole current text to AuthFragment.onUsernameChanged after every
 * edit has been applied; the before and during callbacks do nothing.
 */
package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Utils;

/**
 * Text watcher for the username input of AuthFragment. The final text goes to onUsernameChanged.
 */
class AuthFragmentUsernameWatcher implements TextWatcher {
  final AuthFragment_ViewBinding binding;
  final AuthFragment fragment;

  /**
   * Holds the binding and the fragment whose handler is called.
   */
  AuthFragmentUsernameWatcher(AuthFragment_ViewBinding binding, AuthFragment fragment) {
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
    fragment.onUsernameChanged(Utils.castParam(editable, "afterTextChanged", 0, "onUsernameChanged", 0, Editable.class));
  }
}
