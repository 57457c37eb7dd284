/*
 * Concrete home screen that fills in its base activity's hooks for two pages, numbered 1 and 2,
 * mapped to tabs 0 and 1. Page 2 is named the history screen and every other page the chat list.
 * The toolbar title is always the app name.
 */
package com.zaltevia.melon.home;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melontechnologies.melon.R;

import kotlin.jvm.internal.Intrinsics;

import com.zaltevia.melon.dagger.ActivityComponent;

public final class MainActivity extends MainBaseActivity {
  public TextView title;

  @Override // com.zaltevia.melon.home.MainBaseActivity
  public void setToolbarTitle() {
    TextView tvAppName = this.title;
    // Kotlin's lateinit check: if the view binding has not set title yet, this throws an
    // uninitialized-property exception instead of a plain NullPointerException.
    if (tvAppName == null) {
      Intrinsics.throwUninitializedPropertyAccessException("title");
      throw null;
    }
    tvAppName.setText(R.string.app_name);
  }

  @Override
  public void injectComponent(ActivityComponent activityComponent) {
    Intrinsics.checkParameterIsNotNull(activityComponent, "activityComponent");
    activityComponent.inject(this);
  }

  @Override // com.zaltevia.melon.home.MainBaseActivity
  public TabLayout.Tab getTabAt(int i2) {
    // Page 2 maps to tab 1, and page 1 and any other value fall back to tab 0. For example,
    // getTabAt(5) returns the first tab.
    if (i2 != 1) {
      if (i2 != 2) {
        return tabLayout.getTabAt(0);
      }
      return tabLayout.getTabAt(1);
    }
    return tabLayout.getTabAt(0);
  }

  @Override // com.zaltevia.melon.home.MainBaseActivity
  public void onPageRestored(int i2) {
    selectTab(i2);
  }

  @Override // com.zaltevia.melon.home.MainBaseActivity
  public void setScreenNameForPage(int i2) {
    // Only page 2 gets HISTORY_SCREEN. Every other value, including 0 or 3, gets CHAT_LIST.
    this.screenName = (i2 != 1 && i2 == 2) ? "HISTORY_SCREEN" : "CHAT_LIST";
  }

  @Override // com.zaltevia.melon.home.MainBaseActivity
  public int getPageForTab(int i2) {
    // This is the inverse of getTabAt: tab 1 gives page 2, and any other tab index, including 0,
    // gives page 1.
    return (i2 != 0 && i2 == 1) ? 2 : 1;
  }
}
