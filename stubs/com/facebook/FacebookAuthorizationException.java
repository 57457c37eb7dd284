/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookAuthorizationException (plain sign-in
 * stand-in, see FacebookSdk).
 */
package com.facebook;

/** A sign-in that Facebook refused. */
public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
