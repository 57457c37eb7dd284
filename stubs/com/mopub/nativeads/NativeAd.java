// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeAd (not served by any reachable registry).
// The ad stand-ins deliver no ad, so no NativeAd reaches the app; the members only act on the view
// its renderer makes.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final MoPubStaticNativeAdRenderer renderer;
    private View preparedView;
    private boolean destroyed;

    NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        // An ad without content leaves the view as its layout made it.
    }

    public void prepare(View view) {
        if (!destroyed) {
            preparedView = view;
        }
    }

    public void destroy() {
        destroyed = true;
        preparedView = null;
    }
}
