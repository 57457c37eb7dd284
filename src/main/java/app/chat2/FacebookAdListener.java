/*
 * Facebook native ad callbacks for AdManager. Every callback except onAdClicked's error path
 * records an analytics event under AnalyticsScreen.AD; a successful load pushes the wrapped ad to
 * adCardSubject, and a failure is logged and shown as a toast.
 */
package app.chat2;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import app.analytics.AnalyticsScreen;

import timber.log.Timber;

class FacebookAdListener implements AdListener {
    final AdManager owner;

    FacebookAdListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Timber.d("NATIVE AD: onLoggingImpression");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_IMPRESSION");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Timber.d("NATIVE AD: onAdClicked");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_CLICKED");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Timber.d("NATIVE AD: Ad loaded");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_FETCH_SUCCESS");
        // The held ad's view registration is cleared before the wrapper is built from that same ad
        // and emitted.
        if (owner.facebookAd != null) {
            owner.facebookAd.unregisterView();
        }
        owner.adCardSubject.onNext(owner.wrapFacebookNative(owner.facebookAd));
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError adError) {
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_FETCH_FAIL");
        Timber.e(adError.getErrorMessage());
        // The SDK error text is shown to the user as is, in a long toast.
        Toast.makeText(owner.application, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
        Timber.d("NATIVE AD: Ad load failed : %s + %d", adError.getErrorMessage(), adError.getErrorCode());
    }
}
