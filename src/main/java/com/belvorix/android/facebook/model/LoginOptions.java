package com.belvorix.android.facebook.model;

import com.facebook.login.LoginResult;

/**
 * The outcome of login: the SDK's login result and what the script's post-auth step reported.
 */
public class LoginOptions {

  private final LoginResult loginResult;
  private final FriendsOptions friendsOptions;

  public LoginOptions(LoginResult loginResult, FriendsOptions friendsOptions) {
    this.loginResult = loginResult;
    this.friendsOptions = friendsOptions;
  }

  public LoginResult getLoginResult() {
    return loginResult;
  }

  public FriendsOptions getFriendsOptions() {
    return friendsOptions;
  }
}
