/*
 * Dagger factory that builds the Facebook object through AppModule.provideFacebook, pulling the
 * Application and AppPreferences from providers on each get(). It calls the instance method
 * because the module holds the ChatItem config that supplies the index and the debug flag.
 */
package app.di;

import android.app.Application;

import app.chat.socket.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.belvorix.android.facebook.Facebook;

import javax.inject.Provider;

public final class ProvideFacebookFactory implements Factory<Facebook> {

  private final AppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<AppPreferences> deviceProvider;

  public ProvideFacebookFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> deviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceProvider = deviceProvider;
  }

  public static Factory<Facebook> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> deviceProvider) {
    return new ProvideFacebookFactory(module, applicationProvider, deviceProvider);
  }

  @Override
  public Facebook get() {
    // Each call reads the device id from preferences again and creates a new object.
    Facebook provided =
        module.provideFacebook(applicationProvider.get(), deviceProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
