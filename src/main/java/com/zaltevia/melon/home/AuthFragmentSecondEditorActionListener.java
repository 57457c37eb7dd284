/*
 * Forwards the TextView, action id and KeyEvent to onActionGoClicked and returns its result, the
 * same target as AuthFragmentEditorActionListener. A true result marks the action as handled.
 */
package com.zaltevia.melon.home;

import android.view.KeyEvent;
import android.widget.TextView;

class AuthFragmentSecondEditorActionListener implements TextView.OnEditorActionListener {
  final AuthFragment_ViewBinding binding;

  final AuthFragment fragment;

  AuthFragmentSecondEditorActionListener(AuthFragment_ViewBinding binding,
      AuthFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    return fragment.onActionGoClicked(textView, i, keyEvent);
  }
}
