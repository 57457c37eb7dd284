/*
 * Wraps SharedPreferences for key checks and int values; writes go through an editor saved with
 * apply, and reads fall back to a default the caller supplies.
 */
package app.feature;

import android.content.SharedPreferences;

public class PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String feature, int flag) {
        return prefs.getInt(feature, flag);
    }
}
