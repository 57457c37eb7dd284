// Stand-in for the Flurry ads SDK's com.flurry.android.ads.FlurryAdErrorType: the stage an ad failed
// at.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH,
    RENDER
}
