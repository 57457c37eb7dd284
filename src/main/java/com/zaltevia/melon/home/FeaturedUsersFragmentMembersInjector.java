/*
 * Fills a FeaturedUsersFragment's injectable fields from three Dagger providers. injectMembers
 * first rejects a null target. It then lets the shared base-fragment helper inject the analytics
 * and presenter fields, and finally sets the fragment's own permissions field. Each call fetches
 * new values from the providers, so instance sharing follows the providers' scopes.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.feature.ProfileScreenPresenterBase;
import app.analytics.Analytics;
import app.chat2.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedUsersFragmentMembersInjector implements MembersInjector<FeaturedUsersFragment> {
  private final Provider<Analytics> injectorProvider;
  private final Provider<ProfileScreenPresenterBase> presenterProvider;
  private final Provider<PermissionManager> usersProvider;

  public FeaturedUsersFragmentMembersInjector(
      Provider<Analytics> injectorProvider,
      Provider<ProfileScreenPresenterBase> presenterProvider,
      Provider<PermissionManager> usersProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.usersProvider = usersProvider;
  }

  public static MembersInjector<FeaturedUsersFragment> create(
      Provider<Analytics> injectorProvider,
      Provider<ProfileScreenPresenterBase> presenterProvider,
      Provider<PermissionManager> usersProvider) {
    return new FeaturedUsersFragmentMembersInjector(injectorProvider, presenterProvider, usersProvider);
  }

  @Override
  public void injectMembers(FeaturedUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base-fragment fields are injected before the subclass field, so base state is
    // already present when permissions is assigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, injectorProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // usersProvider supplies the PermissionManager despite its name; the value is read once per
    // injection and stored directly on the fragment.
    instance.permissions = usersProvider.get();
  }
}
