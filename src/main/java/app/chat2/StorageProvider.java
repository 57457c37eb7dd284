package app.chat2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new Storage; nothing is cached.
 */
public final class StorageProvider implements Factory<Storage> {
  private final Provider<Application> applicationProvider;

  
  public StorageProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Storage get() {
    return new Storage(applicationProvider.get());
  }

  
  public static Factory<Storage> create(Provider<Application> applicationProvider) {
    return new StorageProvider(applicationProvider);
  }

  
}
