/*
 * Stand-in for the Facebook SDK's com.facebook.CallbackManager (plain sign-in stand-in, see
 * FacebookSdk).
 */
package com.facebook;

import android.content.Intent;

/**
 * Takes the activity results that belong to the SDK. The stand-in signs in without starting an
 * activity, so no activity result is its own: onActivityResult always answers false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
