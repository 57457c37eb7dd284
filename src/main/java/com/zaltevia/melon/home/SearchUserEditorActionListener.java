/*
 * Routes IME editor actions from the search field to SearchUserActivity.onActionGoClicked and
 * returns its result. A true result tells the platform the action was handled.
 */
package com.zaltevia.melon.home;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchUserEditorActionListener implements TextView.OnEditorActionListener {
  final SearchUserActivity_ViewBinding binding;
  final SearchUserActivity activity;

  SearchUserEditorActionListener(SearchUserActivity_ViewBinding binding,
      SearchUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onActionGoClicked(view, actionId, event);
  }
}
