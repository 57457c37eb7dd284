/*
 * Backs a global datastore object in a V8 runtime with one private SharedPreferences file, so
 * scripts can read and write strings and clear stored keys. Reads are handed to a script callback
 * instead of returned. Java code can create its own instance and read the same store through the
 * plain two-argument getter.
 */
package com.belvorix.android.facebook.js;

import android.content.Context;
import android.content.SharedPreferences;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;

public class Datastore {

    public static final String PREF_APPLICATION_ID = "app_id";

    private static final String SHARED_PREFERENCES_KEY = "com.belvorix.android.facebook";
    private final SharedPreferences sharedPreferences;

    public Datastore(Context context) {
        // Every instance opens the same preference file by name, so a value written from the
        // script side is visible to a separately constructed Java instance.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    static void register(V8 runtime, Context context) {
        Datastore datastore = new Datastore(context);
        V8Object datastoreObject = new V8Object(runtime);

        runtime.add("datastore", datastoreObject);

        datastoreObject.registerJavaMethod(datastore, "getString", "getString", new Class[] { String.class, V8Function.class, V8Function.class });
        datastoreObject.registerJavaMethod(datastore, "putString", "putString", new Class[] { String.class, String.class });
        datastoreObject.registerJavaMethod(datastore, "clear", "clear", new Class[] {});

        datastoreObject.release();
    }

    public void clear() {
        for (String key : sharedPreferences.getAll().keySet()) {
            // Every key except LastTimeKey is removed, and each removal is committed on its own.
            if (!"LastTimeKey".contentEquals(key)) {
                sharedPreferences.edit().remove(key).commit();
            }
        }
    }

    /**
     * Always resolves: a missing key yields an empty string, and reject is never called but is
     * released together with resolve.
     */
    public void getString(String key, V8Function resolve, V8Function reject) {
        V8 runtime = resolve.getRuntime();
        V8Array params = new V8Array(runtime);
        params.push(sharedPreferences.getString(key, ""));
        resolve.call(null, params);

        params.release();
        resolve.release();
        reject.release();
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so the value is stored by the time the script's call
        // returns.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public String getString(String prefPermissions, String defaultValue) {
        return sharedPreferences.getString(prefPermissions, defaultValue);
    }
}
