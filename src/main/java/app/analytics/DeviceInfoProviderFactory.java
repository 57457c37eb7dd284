package app.analytics;

import app.chat2.UserProfileHolder;
import app.chat.socket.AppPreferences;
import app.video.core.AppInfo;
import app.di.internal.Factory;
import g.a.Provider;

/**
 * Every get() asks each provider for a value and builds a new DeviceInfoProvider, so each one
 * starts its own session id from the time of that call.
 */
public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<UserProfileHolder> userProfileProvider;

  public DeviceInfoProviderFactory(Provider<AppInfo> appInfoProvider, Provider<AppPreferences> userSessionProvider, Provider<UserProfileHolder> userProfileProvider) {
    this.appInfoProvider = appInfoProvider;
    this.userSessionProvider = userSessionProvider;
    this.userProfileProvider = userProfileProvider;
  }

  public static Factory<DeviceInfoProvider> create(Provider<AppInfo> appInfoProvider, Provider<AppPreferences> userSessionProvider, Provider<UserProfileHolder> userProfileProvider) {
    return new DeviceInfoProviderFactory(appInfoProvider, userSessionProvider, userProfileProvider);
  }

  @Override
  public DeviceInfoProvider get() {
    return new DeviceInfoProvider(appInfoProvider.get(), userSessionProvider.get(), userProfileProvider.get());
  }
}
