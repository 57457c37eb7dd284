/*
 * Translates Flurry interstitial callbacks into AdManager state. A successful fetch is wrapped and
 * published on adCardSubject, then FETCHED goes on stateSubject. Close, app exit, error and video
 * completion each emit their own state, while click, display and render are only logged.
 */
package app.chat2;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

import app.analytics.AnalyticsScreen;

import timber.log.Timber;

class FlurryInterstitialListener implements FlurryAdInterstitialListener {

    final AdManager adManager;

    FlurryInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAppExit(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: onAppExit");
        adManager.stateSubject.onNext(AdManager.InterstitialState.EXITED);

    }

    @Override
    public void onClicked(FlurryAdInterstitial adObject) {
        Timber.w("Flurry: onClicked");
    }

    @Override
    public void onClose(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: onClose");
        // The ad is destroyed before CLOSED is emitted, so code reacting to CLOSED must not use
        // this ad object, even though AdManager.currentAd may still point to it.
        adObject.destroy();
        adManager.stateSubject.onNext(AdManager.InterstitialState.CLOSED);
    }


    @Override
    public void onDisplay(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: onDisplay");
    }

    @Override
    public void onError(FlurryAdInterstitial adObject, FlurryAdErrorType errorType, int i) {
        Timber.w("FLURRY : Failed :" + errorType + ", " + i);
        // The numeric error code is sent to analytics as text; for example, code 5 is recorded as
        // "5".
        adObject.destroy();
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_FETCH_FAIL", String.valueOf(i));
        adManager.stateSubject.onNext(AdManager.InterstitialState.FAILED);
    }

    @Override
    public void onFetched(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: interstitial onFetched");
        // The container is published before FETCHED, so code that waits for both has the ad first.
        adManager.adCardSubject.onNext(adManager.wrapFlurryInterstitial(adObject));
        adManager.stateSubject.onNext(AdManager.InterstitialState.FETCHED);
    }


    @Override
    public void onRendered(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: onRendered");
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial adObject) {
        Timber.d("Flurry: onVideoCompleted");
        // Unlike in onClose, COMPLETED is emitted here before destroy is called.
        adManager.stateSubject.onNext(AdManager.InterstitialState.COMPLETED);
        adObject.destroy();
    }

}
