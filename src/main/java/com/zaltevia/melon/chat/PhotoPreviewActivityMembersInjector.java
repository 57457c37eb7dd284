/*
 * Dagger members injector for PhotoPreviewActivity. injectMembers sets the shared Analytics member
 * through the base-activity injector and then assigns the activity's presenter from its provider.
 * create is a static factory equivalent to the constructor. A null activity throws
 * NullPointerException before either provider is used.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.analytics.Analytics;
import app.mvp.screen.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewActivityMembersInjector implements MembersInjector<PhotoPreviewActivity> {
  private final Provider<Analytics> callManagerProvider;
  private final Provider<DetailPresenter> presenterProvider;

  public PhotoPreviewActivityMembersInjector(
    Provider<Analytics> callManagerProvider,
    Provider<DetailPresenter> presenterProvider) {
    this.callManagerProvider = callManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoPreviewActivity> create(
      Provider<Analytics> callManagerProvider,
      Provider<DetailPresenter> presenterProvider) {
    return new PhotoPreviewActivityMembersInjector(callManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, in the same order the other activity injectors use.
    BaseActivity_MembersInjector.injectCallManager(instance, callManagerProvider);
    instance.presenter = presenterProvider.get();
  }
}
