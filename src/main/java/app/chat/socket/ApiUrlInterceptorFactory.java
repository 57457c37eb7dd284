/*
 * Dagger factory that builds an ApiUrlInterceptor from an Analytics provider.
 */
package app.chat.socket;

import app.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUrlInterceptorFactory implements Factory<ApiUrlInterceptor> {
  private final Provider<Analytics> analyticsProvider;

  public ApiUrlInterceptorFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static Factory<ApiUrlInterceptor> create(Provider<Analytics> analyticsProvider) {
    return new ApiUrlInterceptorFactory(analyticsProvider);
  }

  @Override
  public ApiUrlInterceptor get() {
    // Each call creates a new interceptor and resolves Analytics at that moment, not when the
    // factory is made.
    return new ApiUrlInterceptor(analyticsProvider.get());
  }
}
