/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookCallback (plain sign-in stand-in, see
 * FacebookSdk).
 */
package com.facebook;

/** Receives the outcome of a sign-in. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
