/*
 * Fills a ForgotPasswordActivity's injectable fields from two Dagger providers. injectMembers
 * throws on a null target, hands the analytics provider to the shared base-activity helper, and
 * then assigns the LoginPresenter from a fresh get(). The static create method only forwards to
 * the constructor.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.mvp.feature.LoginPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<Analytics> injectorProvider;
  private final Provider<LoginPresenter> presenterProvider;

  public ForgotPasswordActivityMembersInjector(
      Provider<Analytics> injectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<Analytics> injectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new ForgotPasswordActivityMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCallManager(instance, injectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
