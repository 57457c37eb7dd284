/*
 * Debounced click handler that calls SearchUserActivity.onClearSearchCLicked. That spelling must
 * match the activity's method exactly, or this class stops compiling.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearSearchClickListener extends DebouncingOnClickListener {
  final SearchUserActivity_ViewBinding binding;

  final SearchUserActivity activity;

  ClearSearchClickListener(SearchUserActivity_ViewBinding binding, SearchUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClearSearchCLicked();
  }
}
