/*
 * Dagger factory that builds a new Analytics on each get call. It resolves the application, the
 * uploader and the screen history from its providers at that moment, so each result also calls
 * flush on its uploader.
 */
package app.analytics;

import android.app.Application;

import analytics.service.AnalyticsUploader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<Analytics> {
  private final Provider<AnalyticsUploader> dispatcherProvider;
  private final Provider<Application> appContext;
  private final Provider<ScreenHistory> screenHistoryProvider;

  public AnalyticsFactory(Provider<Application> appContext, Provider<AnalyticsUploader> dispatcherProvider, Provider<ScreenHistory> screenHistoryProvider) {
    this.appContext = appContext;
    this.dispatcherProvider = dispatcherProvider;
    this.screenHistoryProvider = screenHistoryProvider;
  }

  public static Factory<Analytics> create(Provider<Application> appContext, Provider<AnalyticsUploader> dispatcherProvider, Provider<ScreenHistory> screenHistoryProvider) {
    return new AnalyticsFactory(appContext, dispatcherProvider, screenHistoryProvider);
  }

  @Override
  public Analytics get() {
    // Analytics takes the application first, then the uploader, then the history; this differs
    // from the order of the factory's own fields.
    return new Analytics(appContext.get(), dispatcherProvider.get(), screenHistoryProvider.get());
  }
}
