/*
 * Fills the injectable fields of an EntranceActivity from two Dagger providers. create only wraps
 * the constructor. injectMembers rejects null, passes the analytics provider to the shared
 * base-activity helper, and then sets the presenter field from a fresh get() call. Every injection
 * asks the providers again, so whether activities share a presenter depends on how that provider
 * is scoped.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.mvp.feature.ProfileScreenPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceActivityMembersInjector implements MembersInjector<EntranceActivity> {
  private final Provider<Analytics> injectorProvider;
  private final Provider<ProfileScreenPresenter> presenterProvider;

  public EntranceActivityMembersInjector(
      Provider<Analytics> injectorProvider,
      Provider<ProfileScreenPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntranceActivity> create(
      Provider<Analytics> injectorProvider,
      Provider<ProfileScreenPresenter> presenterProvider) {
    return new EntranceActivityMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EntranceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled before this subclass's own presenter field.
    BaseActivity_MembersInjector.injectCallManager(instance, injectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
