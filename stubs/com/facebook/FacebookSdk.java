/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookSdk (the SDK's sign-in needs Facebook's
 * app and servers, which cannot be had here). Part of a plain sign-in stand-in that lets the
 * project's code run; only the members the project calls.
 */
package com.facebook;

import android.content.Context;

/** Holds the application id and whether the SDK was initialized. */
public final class FacebookSdk {

    private static volatile String applicationId;
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
