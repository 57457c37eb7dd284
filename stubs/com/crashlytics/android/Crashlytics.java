// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (not served by any reachable
// registry): a Fabric kit that keeps the most recent logged exceptions in memory (and writes them to
// the log) instead of sending them anywhere. Before Fabric.with has set it up, exceptions are dropped.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayDeque;
import java.util.Deque;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final int MAX_KEPT = 64;

    private final Deque<Throwable> logged = new ArrayDeque<>();

    public Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit == null) {
            Log.w(TAG, "Crashlytics must be initialized by calling Fabric.with(Context) prior to logging exceptions.");
            return;
        }
        if (throwable == null) {
            Log.w(TAG, "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        kit.keep(throwable);
    }

    private void keep(Throwable throwable) {
        synchronized (logged) {
            if (logged.size() == MAX_KEPT) {
                logged.removeFirst();
            }
            logged.addLast(throwable);
        }
        Log.w(TAG, "Logged exception", throwable);
    }
}
