/*
 * Fills a SearchUserActivity's injectable fields from two Dagger providers. injectMembers rejects
 * null, gives the analytics provider to the base-activity helper, and sets the TabPresenter
 * directly from a fresh get(). create only forwards to the constructor.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.mvp.feature.TabPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserActivityMembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<Analytics> injectorProvider;
  private final Provider<TabPresenter> presenterProvider;

  public SearchUserActivityMembersInjector(
      Provider<Analytics> injectorProvider,
      Provider<TabPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<Analytics> injectorProvider,
      Provider<TabPresenter> presenterProvider) {
    return new SearchUserActivityMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCallManager(instance, injectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
