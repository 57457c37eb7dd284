/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager (plain sign-in stand-in, see
 * com.facebook.FacebookSdk). It shows no login screen and asks no server: a sign-in signs the
 * device's user (com.facebook.StandInAccounts) in to the current application id at once and
 * grants the permissions asked for.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.StandInAccounts;

import java.util.Collection;

/** Signs the user in and out; the outcome of a sign-in goes to the registered callback. */
public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, call FacebookSdk.sdkInitialize() first.");
        }
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Signs in on this thread and reports to the callback registered last, if any. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = this.callback;
        String applicationId = FacebookSdk.getApplicationId();
        if (applicationId == null) {
            if (callback != null) {
                callback.onError(new FacebookException("No application id is set."));
            }
            return;
        }
        AccessToken token = StandInAccounts.signIn(applicationId, permissions);
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
