/*
 * Supplies an AuthFragment's dependencies through Dagger's MembersInjector. The base-fragment
 * helper receives the analytics and presenter providers, and then loginConfig is set from the
 * PopupManager provider. The providers are kept from construction and read on every injectMembers
 * call.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.chat2.PopupManager;

import app.mvp.feature.ChatPresenter;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragmentMembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<Analytics> androidInjector;

  private final Provider<ChatPresenter> viewModelFactory;

  private final Provider<PopupManager> preferenceStore;

  public AuthFragmentMembersInjector(Provider<Analytics> androidInjector,
      Provider<ChatPresenter> viewModelFactory, Provider<PopupManager> preferenceStore) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
    this.preferenceStore = preferenceStore;
  }

  public static MembersInjector<AuthFragment> create(Provider<Analytics> androidInjector,
      Provider<ChatPresenter> viewModelFactory, Provider<PopupManager> preferenceStore) {
    return new AuthFragmentMembersInjector(androidInjector, viewModelFactory, preferenceStore);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // A null target is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment fields are set before the subclass field, and each helper is handed the
    // Provider itself rather than a resolved instance.
    BaseFragment_MembersInjector.injectAnalytics(instance, androidInjector);
    BaseFragment_MembersInjector.injectPresenter(instance, viewModelFactory);
    instance.loginConfig = preferenceStore.get();
  }
}
