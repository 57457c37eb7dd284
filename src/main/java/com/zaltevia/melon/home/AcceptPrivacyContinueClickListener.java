/*
 * Routes a debounced click to AcceptPrivacyActivity.onContinueClicked. ButterKnife's base class
 * drops a click that arrives before the previous click's re-enable has run, and only then calls
 * doClick.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AcceptPrivacyContinueClickListener extends DebouncingOnClickListener {
  final AcceptPrivacyActivity_ViewBinding binding;

  final AcceptPrivacyActivity activity;

  AcceptPrivacyContinueClickListener(AcceptPrivacyActivity_ViewBinding binding,
      AcceptPrivacyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onContinueClicked();
  }
}
