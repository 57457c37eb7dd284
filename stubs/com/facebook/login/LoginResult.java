/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginResult (plain sign-in stand-in, see
 * com.facebook.FacebookSdk).
 */
package com.facebook.login;

import com.facebook.AccessToken;

/** The outcome of a successful sign-in. */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
