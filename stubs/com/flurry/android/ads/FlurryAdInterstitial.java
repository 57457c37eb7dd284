// Stand-in for the Flurry ads SDK's com.flurry.android.ads.FlurryAdInterstitial. It delivers no ad: a
// fetch reports a FETCH error to the listener, and displaying an ad that was never fetched reports a
// RENDER error, both on the main thread.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FlurryAdInterstitial {
    private final Context context;
    private final String adSpace;
    private FlurryAdInterstitialListener listener;
    private boolean fetched;
    private boolean destroyed;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        fetched = false;
        reportError(FlurryAdErrorType.FETCH);
    }

    public void displayAd() {
        if (!fetched) {
            reportError(FlurryAdErrorType.RENDER);
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void reportError(final FlurryAdErrorType type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onError(FlurryAdInterstitial.this, type, FlurryAdNative.NO_FILL_ERROR_CODE);
                }
            }
        });
    }
}
