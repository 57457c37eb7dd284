/*
 * Implements EventSource. Each getEventData call builds a fresh DeviceInfo from the stored device
 * id, the injected ChatItem's index and the user token. It adds the current profile age and
 * gender, plus the device model and manufacturer from Build. The session id is fixed at
 * construction, so one instance reports the same session for its whole lifetime.
 */
package app.analytics;

import android.os.Build;

import analytics.service.EventSource;
import app.analytics.model.ClientInfo;
import app.chat2.UserProfileHolder;
import app.chat.socket.AppPreferences;
import app.mvp.ChatItem;

public class DeviceInfoProvider implements EventSource {
  private final ChatItem appInfo;
  private final AppPreferences userSession;
  private final UserProfileHolder userProfile;
  private final String sessionId;

  public DeviceInfoProvider(ChatItem appInfo, AppPreferences userSession, UserProfileHolder userProfile) {
    this.appInfo = appInfo;
    this.userSession = userSession;
    this.userProfile = userProfile;
    // The device id is joined directly to the creation time in milliseconds, with no separator.
    // For example, id abc at 12345 ms gives abc12345.
    this.sessionId = userSession.getDeviceId() + System.currentTimeMillis();
  }

  @Override
  public ClientInfo getEventData() {
    // Age and gender are read again on every call, so profile changes show up in the next event
    // data.
    DeviceInfo clientInfo = new DeviceInfo(userSession.getDeviceId(), appInfo.index, userSession.getUserToken());
    // put additional fields
    clientInfo.age = userProfile.getAge();
    clientInfo.gender = userProfile.getGenderCode();
    clientInfo.deviceName = Build.MODEL;
    clientInfo.deviceManufacturer = Build.MANUFACTURER;
    clientInfo.sessionId = sessionId;
    return clientInfo;
  }

  public static class DeviceInfo extends ClientInfo {
    @com.google.gson.annotations.SerializedName("gender")
    String gender;
    @com.google.gson.annotations.SerializedName("age")
    int age;
    @com.google.gson.annotations.SerializedName("session_id")
    String sessionId;
    @com.google.gson.annotations.SerializedName("device_name")
    String deviceName;
    @com.google.gson.annotations.SerializedName("device_manufacturer")
    String deviceManufacturer;

    public DeviceInfo(String deviceId, int appVersion, String currentUserToken) {
      // Passes null for the four remaining ClientInfo arguments; the extra data travels in this
      // subclass's own fields.
      super(deviceId, appVersion, currentUserToken, null, null, null, null);
    }
  }
}
