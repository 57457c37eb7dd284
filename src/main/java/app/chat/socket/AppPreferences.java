/*
 * Wraps SharedPreferences to keep a per-install device id, the login token with its save time, the
 * last batch sync time and arbitrary boolean flags. Every write uses apply, so it reaches storage
 * asynchronously, while reads through the same preferences see the new value at once.
 */
package app.chat.socket;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppPreferences {
    private final SharedPreferences preferences;

    String deviceId;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.deviceId = preferences.getString("DEVICE_ID", null);
        // A random UUID is created only when none is stored, so the id stays the same across
        // launches until the app's data is cleared.
        if (deviceId == null) {
            this.deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("DEVICE_ID", deviceId).apply();
        }
    }

    public void setLastBatchSyncTime(long timestamp) {
        preferences.edit().putLong("LAST_BATCH_SYNC_TIME", timestamp).apply();
    }

    public void saveSession(String userToken) {
        // The login time is stored as epoch milliseconds; the Locale argument does not change that
        // value.
        Calendar calendar = Calendar.getInstance(Locale.US);
        preferences.edit()
                .putString("USER_TOKEN", userToken)
                .putLong("LOGIN_TIME", calendar.getTime().getTime())
                .apply();
    }

    public Date getLoginTime() {
        // With no saved session, the default 0 yields a Date at the start of the epoch rather than
        // null.
        long time = preferences.getLong("LOGIN_TIME", 0);
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(time);
        return calendar.getTime();
    }

    public String getUserToken() {
        return preferences.getString("USER_TOKEN", null);
    }

    public String getDeviceId() { return this.deviceId; }

    public boolean isFlagEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setFlag(String key, boolean flag) {
        preferences.edit().putBoolean(key, flag).apply();
    }

    public long getLastBatchSyncTime() {
        // A value of -1 means no sync has been recorded.
        return preferences.getLong("LAST_BATCH_SYNC_TIME", -1);
    }
}
