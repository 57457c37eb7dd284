/*
 * Dagger factory that creates a new DeviceInfoProvider on each get call, resolving its three
 * providers at that moment. Because the session id is set in the provider's constructor, each
 * instance made here gets its own session id. The static create method only forwards to the
 * constructor.
 */
package app.analytics;

import app.chat2.UserProfileHolder;
import app.chat.socket.AppPreferences;
import app.mvp.ChatItem;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final Provider<ChatItem> appInfoProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<UserProfileHolder> userProfileProvider;

  public DeviceInfoProviderFactory(Provider<ChatItem> appInfoProvider, Provider<AppPreferences> userSessionProvider, Provider<UserProfileHolder> userProfileProvider) {
    this.appInfoProvider = appInfoProvider;
    this.userSessionProvider = userSessionProvider;
    this.userProfileProvider = userProfileProvider;
  }

  public static Factory<DeviceInfoProvider> create(Provider<ChatItem> appInfoProvider, Provider<AppPreferences> userSessionProvider, Provider<UserProfileHolder> userProfileProvider) {
    return new DeviceInfoProviderFactory(appInfoProvider, userSessionProvider, userProfileProvider);
  }

  @Override
  public DeviceInfoProvider get() {
    // The three get results are passed in the order the DeviceInfoProvider constructor expects
    // them.
    return new DeviceInfoProvider(appInfoProvider.get(), userSessionProvider.get(), userProfileProvider.get());
  }
}
