// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeErrorCode (not served by any reachable
// registry): why a native ad request delivered no ad.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL("No ad was available for this request.");

    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
