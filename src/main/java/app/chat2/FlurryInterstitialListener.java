package app.chat2;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

import app.analytics.AnalyticsScreen;

import n.a.b_2;

/**
 * Maps Flurry interstitial callbacks onto AdManager.InterstitialState events. Display, click and
 * render callbacks emit nothing.
 */
class FlurryInterstitialListener implements FlurryAdInterstitialListener {

    final AdManager adManager;

    FlurryInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAppExit(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: onAppExit");
        // Only EXITED is emitted here. The ad is not destroyed.
        adManager.stateSubject.onNext(AdManager.InterstitialState.EXITED);

    }

    @Override
    public void onClicked(FlurryAdInterstitial adObject) {
        b_2.d("Flurry: onClicked");
    }

    @Override
    public void onClose(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: onClose");
        // Destroyed before CLOSED is emitted, so subscribers reacting to CLOSED get an ad that is
        // already destroyed.
        adObject.destroy();
        adManager.stateSubject.onNext(AdManager.InterstitialState.CLOSED);
    }


    @Override
    public void onDisplay(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: onDisplay");
    }

    @Override
    public void onError(FlurryAdInterstitial adObject, FlurryAdErrorType errorType, int i) {
        b_2.d("FLURRY : Failed :" + errorType + ", " + i);
        // On error the ad is destroyed and FAILED is emitted. No ad card is published.
        adObject.destroy();
        adManager.analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_FETCH_FAIL", String.valueOf(i));
        adManager.stateSubject.onNext(AdManager.InterstitialState.FAILED);
    }

    @Override
    public void onFetched(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: interstitial onFetched");
        // The card is published before FETCHED, so a state observer that sees FETCHED finds the
        // card already on adCardSubject.
        adManager.adCardSubject.onNext(adManager.wrapFlurryInterstitial(adObject));
        adManager.stateSubject.onNext(AdManager.InterstitialState.FETCHED);
    }


    @Override
    public void onRendered(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: onRendered");
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial adObject) {
        b_2.a("Flurry: onVideoCompleted");
        // Unlike onClose, the state is emitted before the ad is destroyed.
        adManager.stateSubject.onNext(AdManager.InterstitialState.COMPLETED);
        adObject.destroy();
    }

}
