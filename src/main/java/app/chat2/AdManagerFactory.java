package app.chat2;

import android.app.Application;

import app.analytics.Analytics;
import app.di.SchedulerProvider;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Every get() builds a new AdManager with its own subjects and current ad, so sharing one instance
 * depends on how this factory is scoped. The arguments follow the constructor order: application,
 * config, analytics, scheduler.
 */
public final class AdManagerFactory implements b_2<AdManager> {
  private final a_2<Application> applicationProvider;
  private final a_2<PopupManager> configProvider;
  private final a_2<Analytics> analyticsProvider;
  private final a_2<SchedulerProvider> apiServiceProvider;

  public AdManagerFactory(a_2<Application> applicationProvider,
      a_2<PopupManager> configProvider,a_2<Analytics> analyticsProvider, a_2<SchedulerProvider> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdManager get() {
    return new AdManager(applicationProvider.get(), configProvider.get(),analyticsProvider.get(),apiServiceProvider.get());
  }

  public static b_2<AdManager> create(
      a_2<Application> applicationProvider, a_2<PopupManager> configProvider,
      a_2<Analytics> analyticsProvider,a_2<SchedulerProvider> apiService) {
    return new AdManagerFactory(applicationProvider, configProvider,analyticsProvider,apiService);
  }
}
