package app.chat2;

import android.app.Application;

import app.di.SchedulerProvider;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Builds a new PhotoPartProvider on every get(). Dependencies are pulled from their providers at
 * that moment, and nothing is cached here.
 */
public final class PhotoPartProviderFactory implements b_2<PhotoPartProvider> {
  private final a_2<Application> applicationProvider;
  private final a_2<SchedulerProvider> apiServiceProvider;

  public PhotoPartProviderFactory(a_2<Application> applicationProvider,
      a_2<SchedulerProvider> apiSerciveProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiSerciveProvider;
  }

  @Override
  public PhotoPartProvider get() {
    return new PhotoPartProvider(applicationProvider.get(), apiServiceProvider.get());
  }

  public static b_2<PhotoPartProvider> create(a_2<Application> applicationProvider,
      a_2<SchedulerProvider> apiSerciveProvider) {
      return new PhotoPartProviderFactory(applicationProvider,apiSerciveProvider);
  }
}
