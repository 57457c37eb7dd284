/*
 * Injects a SplashActivity under Dagger's MembersInjector contract. The base-activity helper gets
 * the Analytics provider, then presenter and userSession are set from the IntentPresenter and
 * PopupManager providers. The three providers are fixed at construction or by create and are read
 * on each injectMembers call.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.chat2.PopupManager;

import app.mvp.feature.IntentPresenter;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Analytics> androidInjector;

  private final Provider<IntentPresenter> viewModelFactory;

  private final Provider<PopupManager> preferenceStore;

  public SplashActivityMembersInjector(Provider<Analytics> androidInjector,
      Provider<IntentPresenter> viewModelFactory, Provider<PopupManager> preferenceStore) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
    this.preferenceStore = preferenceStore;
  }

  public static MembersInjector<SplashActivity> create(Provider<Analytics> androidInjector,
      Provider<IntentPresenter> viewModelFactory, Provider<PopupManager> preferenceStore) {
    return new SplashActivityMembersInjector(androidInjector, viewModelFactory, preferenceStore);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCallManager(instance, androidInjector);
    instance.presenter = viewModelFactory.get();
    // userSession is filled from the PopupManager provider held in preferenceStore.
    instance.userSession = preferenceStore.get();
  }
}
