/*
 * TextWatcher that sends the field's text to SearchUserActivity.queryTextChanged on every edit,
 * while its before-change and after-change callbacks do nothing.
 */
package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

class SearchUserTextWatcher implements TextWatcher {
  final SearchUserActivity_ViewBinding binding;

  final SearchUserActivity activity;

  SearchUserTextWatcher(SearchUserActivity_ViewBinding binding, SearchUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Runs once per edit, whether a keystroke or a paste, with the whole current text. The start
    // and count arguments are dropped, so the activity sees only the result.
    activity.queryTextChanged(charSequence);
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
