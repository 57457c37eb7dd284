/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookRequestError (plain sign-in stand-in, see
 * FacebookSdk).
 */
package com.facebook;

/** Why a Graph request failed. */
public final class FacebookRequestError {

    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public FacebookException getException() {
        return new FacebookException(errorMessage);
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: " + errorMessage + "}";
    }
}
