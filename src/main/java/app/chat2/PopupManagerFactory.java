package app.chat2;

import android.content.SharedPreferences;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;

import d.c.c.q;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Builds a new PopupManager on each get(), taking every dependency from its provider at that
 * moment.
 */
public final class PopupManagerFactory implements b_2<PopupManager> {

  private final a_2<SharedPreferences> prefs;
  private final a_2<ApiService> api;
  private final a_2<SchedulerProvider> schedulers;
  private final a_2<q> gson;
  private final a_2<ChatItem> appInfo;
  private final a_2<AppPreferences> accountInfo;

  public PopupManagerFactory(a_2<SharedPreferences> prefs, a_2<ApiService> api,
      a_2<SchedulerProvider> schedulers, a_2<q> gson, a_2<ChatItem> appInfo,
      a_2<AppPreferences> accountInfo) {
    this.prefs = prefs;
    this.api = api;
    this.schedulers = schedulers;
    this.gson = gson;
    this.appInfo = appInfo;
    this.accountInfo = accountInfo;
  }

  public static b_2<PopupManager> create(a_2<SharedPreferences> prefs,
      a_2<ApiService> api, a_2<SchedulerProvider> schedulers, a_2<q> gson,
      a_2<ChatItem> appInfo, a_2<AppPreferences> accountInfo) {
    return new PopupManagerFactory(prefs, api, schedulers, gson, appInfo, accountInfo);
  }

  @Override
  public PopupManager get() {
    // The argument order must match the PopupManager constructor.
    return new PopupManager(prefs.get(), api.get(), schedulers.get(), gson.get(), appInfo.get(),
        accountInfo.get());
  }
}
