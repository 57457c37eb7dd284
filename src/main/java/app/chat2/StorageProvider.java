/*
 * Dagger factory for AppForegroundMonitor, built from the Application that its provider supplies.
 * create is the static way to obtain it.
 */
package app.chat2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new AppForegroundMonitor; nothing is cached.
 */
public final class StorageProvider implements Factory<AppForegroundMonitor> {
  private final Provider<Application> applicationProvider;

  
  public StorageProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppForegroundMonitor get() {
    // The Application is fetched from the provider on each call.
    return new AppForegroundMonitor(applicationProvider.get());
  }

  
  public static Factory<AppForegroundMonitor> create(Provider<Application> applicationProvider) {
    return new StorageProvider(applicationProvider);
  }

  
}
