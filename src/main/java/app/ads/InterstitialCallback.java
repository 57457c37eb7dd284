/*
 * Marker listener type for interstitial ads that declares no methods beyond BaseListener.
 */
package app.ads;

import app.mvp.BaseListener;

public interface InterstitialCallback extends BaseListener {
}
