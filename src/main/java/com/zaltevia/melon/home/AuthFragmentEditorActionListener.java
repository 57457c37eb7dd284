/*
 * Forwards every editor action from a TextView to AuthFragment.onActionGoClicked with its
 * arguments unchanged. The returned boolean tells Android whether the action was consumed.
 */
package com.zaltevia.melon.home;

import android.view.KeyEvent;
import android.widget.TextView;

class AuthFragmentEditorActionListener implements TextView.OnEditorActionListener {
  final AuthFragment_ViewBinding binding;

  final AuthFragment fragment;

  AuthFragmentEditorActionListener(AuthFragment_ViewBinding binding, AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    return fragment.onActionGoClicked(textView, i, keyEvent);
  }
}
