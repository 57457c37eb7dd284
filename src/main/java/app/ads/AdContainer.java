/*
 * Public, mutable holder for ad objects from the imported ad libraries plus an int count, all
 * initially null or zero.
 */
package app.ads;

import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdNative;
import com.mopub.nativeads.NativeAd;

public class AdContainer {
	public NativeAd mopubAd;
	public com.facebook.ads.NativeAd facebookAd;
	public FlurryAdNative flurryNativeAd;
	public FlurryAdInterstitial flurryInterstitial;
	public int count;
}
