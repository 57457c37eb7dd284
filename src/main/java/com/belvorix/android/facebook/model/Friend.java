/*
 * Immutable holder. The constructor sets the name, image URL and id once, in that argument order,
 * and the getters return them unchanged.
 */
package com.belvorix.android.facebook.model;

/**
 * A Facebook friend as the script reports it.
 */
public class Friend {

  private final String name;
  private final String imageUrl;
  private final String id;

  public Friend(String name, String imageUrl, String id) {
    this.name = name;
    this.imageUrl = imageUrl;
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getId() {
    return id;
  }
}
