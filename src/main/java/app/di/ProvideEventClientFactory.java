/*
 * Dagger factory for the AnalyticsUploader. Each get() resolves a Retrofit, AnalyticsLogger,
 * ScreenHistory, EventSource and Application from its five providers and passes them in that order
 * to NetworkModule.provideEventClient. That call may also create the cache subdirectory on disk.
 */
package app.di;

import android.app.Application;

import analytics.service.AnalyticsUploader;
import analytics.service.EventSource;

import app.analytics.AnalyticsLogger;
import app.analytics.ScreenHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideEventClientFactory implements Factory<AnalyticsUploader> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<AnalyticsLogger> configProvider;
  private final Provider<ScreenHistory> clientProvider;
  private final Provider<EventSource> adapterProvider;
  private final Provider<Application> applicationProvider;

  public ProvideEventClientFactory(Provider<Retrofit> retrofitProvider,
      Provider<AnalyticsLogger> configProvider, Provider<ScreenHistory> clientProvider,
      Provider<EventSource> adapterProvider, Provider<Application> applicationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.adapterProvider = adapterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<AnalyticsUploader> create(Provider<Retrofit> retrofitProvider,
      Provider<AnalyticsLogger> configProvider, Provider<ScreenHistory> clientProvider,
      Provider<EventSource> adapterProvider, Provider<Application> applicationProvider) {
    return new ProvideEventClientFactory(retrofitProvider, configProvider, clientProvider, adapterProvider,
        applicationProvider);
  }

  @Override
  public AnalyticsUploader get() {
    // Arguments follow provideEventClient's parameter order exactly, since the module's parameter
    // names differ from these provider names. Each call builds a new uploader over the same cache
    // directory path.
    AnalyticsUploader provided = NetworkModule.provideEventClient(retrofitProvider.get(), configProvider.get(),
        clientProvider.get(), adapterProvider.get(), applicationProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
