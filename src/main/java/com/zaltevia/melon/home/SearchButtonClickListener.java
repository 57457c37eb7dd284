/*
 * Forwards a debounced click to SearchUserActivity.searchButtonClicked. ButterKnife's enabled flag
 * is shared by all its debouncing listeners, so a near-simultaneous tap on another debounced
 * button is dropped too.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
  final SearchUserActivity_ViewBinding binding;

  final SearchUserActivity activity;

  SearchButtonClickListener(SearchUserActivity_ViewBinding binding, SearchUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.searchButtonClicked();
  }
}
