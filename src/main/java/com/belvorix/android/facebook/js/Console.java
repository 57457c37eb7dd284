/*
 * Registers a global console object in a V8 runtime whose log and warn calls, and its err call,
 * write to the Android log at debug, warning and error level under one shared tag.
 */
package com.belvorix.android.facebook.js;

import android.util.Log;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

/**
 * Redirecting console.log functions into Androids native Log functions
 */
class Console {

    /**
     * The other bridge classes also log under this tag.
     */
    final static String LOG_TAG = "FacebookJsBridge";

    private Console() {}

    static void register(V8 runtime) {
        Console provider = new Console();
        V8Object object = new V8Object(runtime);

        runtime.add("console", object);
        object.registerJavaMethod(provider, "log", "log", new Class[] { String.class });
        object.registerJavaMethod(provider, "warn", "warn", new Class[] { String.class });
        // The Java error method is exposed to scripts as console.err, not console.error.
        object.registerJavaMethod(provider, "error", "err", new Class[] { String.class });
        object.release();
    }

    public void error(String message) {
        Log.e(LOG_TAG, message);
    }

    public void log(String message) {
        Log.d(LOG_TAG, message);
    }

    public void warn(String message) {
        Log.w(LOG_TAG, message);
    }
}
