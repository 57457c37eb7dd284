package com.belvorix.android.facebook.model;

import java.util.List;

/**
 * What the script's pre-auth step answers: the read permissions, the app id to sign in with, and
 * the auth type.
 */
public class AnnouncementsResult {

  private final List<String> readPermissions;
  private final String appId;
  private final int authType;

  public AnnouncementsResult(List<String> readPermissions, String appId, int authType) {
    this.readPermissions = readPermissions;
    this.appId = appId;
    this.authType = authType;
  }

  public String getAppId() {
    return appId;
  }
}
