/*
 * Calls SearchUserActivity.onSearchPromptCLicked on an accepted click. That spelling must match
 * the activity's method, and the View argument is not forwarded.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchPromptClickListener extends DebouncingOnClickListener {
  final SearchUserActivity_ViewBinding binding;

  final SearchUserActivity activity;

  SearchPromptClickListener(SearchUserActivity_ViewBinding binding, SearchUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchPromptCLicked();
  }
}
