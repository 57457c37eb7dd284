/*
 * Dagger factory that builds an AdManager from four providers. Each get call pulls a value from
 * every provider and constructs a new AdManager. Any single-instance behaviour therefore has to
 * come from whatever wraps this factory.
 */
package app.chat2;

import android.app.Application;

import app.analytics.Analytics;
import app.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagerFactory implements Factory<AdManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<PopupManager> configProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SchedulerProvider> apiServiceProvider;

  public AdManagerFactory(Provider<Application> applicationProvider,
      Provider<PopupManager> configProvider,Provider<Analytics> analyticsProvider, Provider<SchedulerProvider> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdManager get() {
    // The arguments follow the AdManager constructor order: application, config, analytics, then
    // scheduler provider.
    return new AdManager(applicationProvider.get(), configProvider.get(),analyticsProvider.get(),apiServiceProvider.get());
  }

  public static Factory<AdManager> create(
      Provider<Application> applicationProvider, Provider<PopupManager> configProvider,
      Provider<Analytics> analyticsProvider,Provider<SchedulerProvider> apiService) {
    // This only stores the providers; none of them is called until get.
    return new AdManagerFactory(applicationProvider, configProvider,analyticsProvider,apiService);
  }
}
