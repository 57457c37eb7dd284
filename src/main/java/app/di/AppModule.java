/*
 * Supplies application-wide objects: the Application, its default SharedPreferences, a new
 * RtcClientImpl, and a Facebook object. The Facebook object is built from string resources, the
 * stored device id and the ChatItem config. The matching Provide*Factory classes call these
 * methods and pass in the application and preferences from their providers.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.chat.socket.AppPreferences;
import app.feature.StringResources;
import app.mvp.ChatItem;
import app.webrtc.RtcClient;
import app.webrtc.RtcClientImpl;

import com.belvorix.android.facebook.Facebook;

import timber.log.Timber;

public class AppModule {

  private final Application application;
  private final ChatItem config;

  public AppModule(ChatItem config, Application application) {
    this.application = application;
    this.config = config;
  }

  public Application provideApplication() {
    return application;
  }

  /**
   * Builds a new RtcClientImpl on every call; no instance is kept here.
   */
  public RtcClient provideAnalytics() {
    return new RtcClientImpl();
  }

  public SharedPreferences provideSharedPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  public Facebook provideFacebook(Application application, AppPreferences preferences) {
    String appId = application.getString(StringResources.fb_app_id);
    String appName = application.getString(StringResources.fb_app_name);
    String androidId = application.getString(StringResources.fb_client_id);
    String deviceId = preferences.getDeviceId();

    Timber.d("Device Id %s", deviceId);
    // True only when config.imageUrl equals "debug", ignoring case; imageUrl must be non-null or
    // this throws.
    boolean isFirebase = config.imageUrl.equalsIgnoreCase("debug");
    return new Facebook(application, androidId, appName, appId, config.index, deviceId, isFirebase);
  }
}
