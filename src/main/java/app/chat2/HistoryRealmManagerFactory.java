package app.chat2;

import android.app.Application;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Dagger-style provider that builds a new HistoryRealmManager on every get(), using only the
 * application.
 */
public final class HistoryRealmManagerFactory implements b_2<HistoryRealmManager> {
  private final a_2<Application> applicationProvider;

  public HistoryRealmManagerFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryRealmManager get() {
    return new HistoryRealmManager(applicationProvider.get());
  }

  /**
   * Static entry point that wraps the application provider.
   */
  public static b_2<HistoryRealmManager> create(a_2<Application> applicationProvider) {
    return new HistoryRealmManagerFactory(applicationProvider);
  }
}
