package app.chat2;

import android.widget.Toast;

import com.facebook.ads.a_2;
import com.facebook.ads.c_2;

import app.analytics.AnalyticsScreen;

import n.a.b_2;

/**
 * Impressions, clicks, loads and failures are each recorded as analytics events.
 */
class FacebookAdListener implements c_2 {
    final AdManager owner;

    FacebookAdListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void a(a_2 ad) {
        b_2.a("NATIVE AD: onLoggingImpression");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_IMPRESSION");
    }

    @Override
    public void onAdClicked(a_2 ad) {
        b_2.a("NATIVE AD: onAdClicked");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_CLICKED");
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        b_2.a("NATIVE AD: Ad loaded");
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_FETCH_SUCCESS");
        // The ad wrapped below is owner.facebookAd, not the ad argument, and it is wrapped even
        // when null.
        if (owner.facebookAd != null) {
            owner.facebookAd.p();
        }
        owner.adCardSubject.onNext(owner.wrapFacebookNative(owner.facebookAd));
    }

    @Override
    public void onError(a_2 ad, com.facebook.ads.b_2 adError) {
        owner.analytics.logEvent(AnalyticsScreen.AD,"FACEBOOK_FETCH_FAIL");
        b_2.c(adError.b());
        // The error text is shown to the user as well as logged.
        Toast.makeText(owner.application, adError.b(), Toast.LENGTH_LONG).show();
        b_2.a("NATIVE AD: Ad load failed : %s + %d", adError.b(), adError.a());
    }
}
