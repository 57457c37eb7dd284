/*
 * MoPub native ad callbacks for AdManager: a loaded ad is wrapped and sent to adCardSubject, and a
 * failure is only logged with its error code.
 */
package app.chat2;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import timber.log.Timber;

class MoPubAdListener implements MoPubNative.MoPubNativeNetworkListener {
    final AdManager owner;

    MoPubAdListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Timber.d("Mopub ad failed :" + errorCode);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        Timber.d("Mopub Native Ad loaded");
        owner.adCardSubject.onNext(owner.wrapMopubNative(nativeAd));
    }
}
