/*
 * Handles Flurry native ad callbacks for AdManager. Fetch success, clicks, impressions and
 * failures are tracked in analytics, and a fetched ad is wrapped and pushed to adCardSubject.
 * Expand, collapse, fullscreen and app-exit callbacks are only logged. A failed fetch publishes
 * nothing, so observers of observeAd get no signal when a Flurry native load fails.
 */
package app.chat2;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import app.analytics.AnalyticsScreen;

import timber.log.Timber;

class FlurryNativeListener implements FlurryAdNativeListener {

    final  AdManager adManager;

    FlurryNativeListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAppExit(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onAppExit");
    }

    @Override
    public void onClicked(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry: onClicked");
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_CLICKED");
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onCloseFullscreen");
    }

    @Override
    public void onCollapsed(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onCollapsed");
    }

    @Override
    public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType errorType, int i) {
        Timber.w("Flurry:  Failed :" + errorType + ", " + i);
        // Unlike the interstitial listener, this does not destroy the ad and emits no state.
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_FETCH_FAIL", String.valueOf(i));
    }

    @Override
    public void onExpanded(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onExpanded");
    }

    @Override
    public void onFetched(FlurryAdNative flurryAdNative) {
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_FETCH_SUCCESS");
        Timber.d("Flurry:  Success");
        // The headline asset is checked for null before it is read. It is only logged and is not
        // needed for publishing.
        if (flurryAdNative.getAsset("headline") != null)
            Timber.i("Flurry headline %s", flurryAdNative.getAsset("headline").getValue());
        // wrapFlurryNative also makes this ad AdManager.currentAd, so disposeAd will call
        // removeTrackingView on it.
        adManager.adCardSubject.onNext(adManager.wrapFlurryNative(flurryAdNative));
    }

    @Override
    public void onImpressionLogged(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onImpressionLogged");
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_IMPRESSION");
    }

    @Override
    public void onShowFullscreen(FlurryAdNative flurryAdNative) {
        Timber.d("Flurry:  onShowFullscreen");
    }
}
