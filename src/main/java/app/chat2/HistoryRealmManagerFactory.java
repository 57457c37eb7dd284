/*
 * Dagger factory that builds a new HistoryRealmManager from the application provider on each get()
 * call, with create() wrapping the constructor.
 */
package app.chat2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRealmManagerFactory implements Factory<HistoryRealmManager> {
  private final Provider<Application> applicationProvider;

  public HistoryRealmManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryRealmManager get() {
    return new HistoryRealmManager(applicationProvider.get());
  }

  public static Factory<HistoryRealmManager> create(Provider<Application> applicationProvider) {
    return new HistoryRealmManagerFactory(applicationProvider);
  }
}
