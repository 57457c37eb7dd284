// Stand-in for the Flurry analytics SDK's com.flurry.android.FlurryAgent: the agent is set up in
// memory only (API key and settings kept, a session started); nothing is reported anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static String apiKey;
    private static boolean logEnabled;
    private static int logLevel;
    private static boolean captureUncaughtExceptions;
    private static long continueSessionMillis;
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static class Builder {
        private boolean logEnabled;
        private int logLevel = Log.WARN;
        /**
         * Unlike the Flurry SDK, which reports uncaught exceptions as crashes when this flag is
         * set, this stub installs no exception handler and only stores the flag.
         */
        private boolean captureUncaughtExceptions = true;
        /**
         * Unlike the Flurry SDK, which uses this gap to decide whether a return from the
         * background continues the same session, this stub only stores the value.
         */
        private long continueSessionMillis = 10000L;
        private FlurryAgentListener listener;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            this.captureUncaughtExceptions = captureUncaughtExceptions;
            return this;
        }

        public Builder withContinueSessionMillis(long continueSessionMillis) {
            this.continueSessionMillis = continueSessionMillis;
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (context == null) {
                throw new NullPointerException("Null context");
            }
            if (apiKey == null || apiKey.isEmpty()) {
                Log.e(TAG, "API key not specified");
                return;
            }
            synchronized (FlurryAgent.class) {
                FlurryAgent.apiKey = apiKey;
                FlurryAgent.logEnabled = logEnabled;
                FlurryAgent.logLevel = logLevel;
                FlurryAgent.captureUncaughtExceptions = captureUncaughtExceptions;
                FlurryAgent.continueSessionMillis = continueSessionMillis;
                FlurryAgent.sessionActive = true;
            }
            if (logEnabled) {
                Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, logLevel)), TAG, "Session started (in memory)");
            }
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
