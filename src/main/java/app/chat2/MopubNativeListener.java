/*
 * MoPub native network callbacks: a loaded ad is wrapped into an AdContainer for AdManager
 * subscribers, and a failure is logged.
 */
package app.chat2;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import timber.log.Timber;

class MopubNativeListener implements MoPubNative.MoPubNativeNetworkListener {

    final  AdManager adManager;

    MopubNativeListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        // Failures are only logged. Nothing is emitted, so subscribers simply see no ad.
        Timber.w("MOPUB: Fetch Failed :" + errorCode.toString());
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        Timber.w("MOPUB: Fetch success");
        // The ad becomes currentAd with count 3, which disposeAd releases via destroy.
        adManager.adCardSubject.onNext(adManager.wrapMopubNative(nativeAd));
    }
}
