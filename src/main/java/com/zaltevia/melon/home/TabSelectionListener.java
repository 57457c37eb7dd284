/*
 * Keeps MainBaseActivity in step with its TabLayout. When a tab is selected, its position is
 * turned into a page by getPageForTab and handed to onPageRestored. Unselect and reselect events
 * do nothing.
 */
package com.zaltevia.melon.home;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
  final MainBaseActivity activity;

  TabSelectionListener(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    activity.onPageRestored(activity.getPageForTab(tab.getPosition()));
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
