// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (the 4.x API the project calls is not
// served by any reachable registry; Maven Central has 5.x, which lacks it): an ad that can be loaded.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
