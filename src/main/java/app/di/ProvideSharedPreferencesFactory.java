/*
 * Dagger factory that returns the app's default SharedPreferences through
 * AppModule.provideSharedPreferences, using the Application from its provider. These preferences
 * are distinct from the network-pref file that NetworkModule opens for AppPreferences.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {

  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public ProvideSharedPreferencesFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<SharedPreferences> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  @Override
  public SharedPreferences get() {
    // Android caches preference objects per file within a process, so repeated get() calls return
    // objects that share one state.
    SharedPreferences provided =
        module.provideSharedPreferences(applicationProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
