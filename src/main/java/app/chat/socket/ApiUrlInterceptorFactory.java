package app.chat.socket;

import app.analytics.Analytics;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Builds a new ApiUrlInterceptor on each get(), resolving the Analytics provider at that moment.
 */
public final class ApiUrlInterceptorFactory implements b_2<ApiUrlInterceptor> {
  private final a_2<Analytics> analyticsProvider;

  public ApiUrlInterceptorFactory(a_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static b_2<ApiUrlInterceptor> create(a_2<Analytics> analyticsProvider) {
    return new ApiUrlInterceptorFactory(analyticsProvider);
  }

  @Override
  public ApiUrlInterceptor get() {
    return new ApiUrlInterceptor(analyticsProvider.get());
  }
}
