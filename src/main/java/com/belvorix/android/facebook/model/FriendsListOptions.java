package com.belvorix.android.facebook.model;

/**
 * How the invite screen is offered after login: whether it is shown, whether all friends start
 * selected, and whether it shows a popup.
 */
public class FriendsListOptions {

  private final boolean show;
  private final boolean preselect;
  private final boolean popup;

  public FriendsListOptions(boolean show, boolean preselect, boolean popup) {
    this.show = show;
    this.preselect = preselect;
    this.popup = popup;
  }

  public boolean isShow() {
    return show;
  }

  public boolean isPreselect() {
    return preselect;
  }

  public boolean isPopup() {
    return popup;
  }
}
