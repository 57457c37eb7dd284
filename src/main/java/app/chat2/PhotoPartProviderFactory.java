/*
 * Dagger factory that creates a new PhotoPartProvider from the application and scheduler providers
 * on each get call.
 */
package app.chat2;

import android.app.Application;

import app.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPartProviderFactory implements Factory<PhotoPartProvider> {
  private final Provider<Application> applicationProvider;
  private final Provider<SchedulerProvider> apiServiceProvider;

  public PhotoPartProviderFactory(Provider<Application> applicationProvider,
      Provider<SchedulerProvider> apiSerciveProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiSerciveProvider;
  }

  @Override
  public PhotoPartProvider get() {
    // The providers are read at get time, not at construction, so each call may receive different
    // instances if the providers are unscoped.
    return new PhotoPartProvider(applicationProvider.get(), apiServiceProvider.get());
  }

  public static Factory<PhotoPartProvider> create(Provider<Application> applicationProvider,
      Provider<SchedulerProvider> apiSerciveProvider) {
      // This only wraps the two providers without calling them.
      return new PhotoPartProviderFactory(applicationProvider,apiSerciveProvider);
  }
}
