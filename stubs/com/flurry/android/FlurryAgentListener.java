// Stand-in for the Flurry analytics SDK's com.flurry.android.FlurryAgentListener.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
