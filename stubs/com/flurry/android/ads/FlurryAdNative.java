// Stand-in for the Flurry ads SDK's com.flurry.android.ads.FlurryAdNative. It delivers no ad: a fetch
// reports a FETCH error with NO_FILL_ERROR_CODE to the listener, on the main thread, and the ad has no
// assets.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAdNative {
    /** The code this stand-in reports with a FETCH error: no ad was available. */
    static final int NO_FILL_ERROR_CODE = 1;

    private final Context context;
    private final String adSpace;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private FlurryAdNativeListener listener;
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, NO_FILL_ERROR_CODE);
                }
            }
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public void setTrackingView(View view) {
        trackingView = view;
    }

    public void removeTrackingView() {
        trackingView = null;
    }
}
