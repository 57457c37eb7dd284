// Stand-in for Facebook Audience Network's com.facebook.ads.AdError: why an ad load failed.
package com.facebook.ads;

public class AdError {
    /** No ad was available for the request. */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
