/*
 * Dagger factory for PopupManager: it keeps one provider per constructor argument and, on each
 * get(), pulls a value from every provider to build a new PopupManager.
 */
package app.chat2;

import android.content.SharedPreferences;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupManagerFactory implements Factory<PopupManager> {

  /**
   * Providers are read only in get(), so each call sees whatever each provider yields at that
   * moment.
   */
  private final Provider<SharedPreferences> prefs;
  private final Provider<ApiService> api;
  private final Provider<SchedulerProvider> schedulers;
  private final Provider<Gson> gson;
  private final Provider<ChatItem> appInfo;
  private final Provider<AppPreferences> accountInfo;

  public PopupManagerFactory(Provider<SharedPreferences> prefs, Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers, Provider<Gson> gson, Provider<ChatItem> appInfo,
      Provider<AppPreferences> accountInfo) {
    this.prefs = prefs;
    this.api = api;
    this.schedulers = schedulers;
    this.gson = gson;
    this.appInfo = appInfo;
    this.accountInfo = accountInfo;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<PopupManager> create(Provider<SharedPreferences> prefs,
      Provider<ApiService> api, Provider<SchedulerProvider> schedulers, Provider<Gson> gson,
      Provider<ChatItem> appInfo, Provider<AppPreferences> accountInfo) {
    return new PopupManagerFactory(prefs, api, schedulers, gson, appInfo, accountInfo);
  }

  @Override
  public PopupManager get() {
    // Each call builds a separate manager with its own config and in-memory flags, so popup state
    // is shared only when the caller reuses one instance.
    return new PopupManager(prefs.get(), api.get(), schedulers.get(), gson.get(), appInfo.get(),
        accountInfo.get());
  }
}
