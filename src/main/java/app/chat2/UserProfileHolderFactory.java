/*
 * Dagger factory sharing one stateless instance; every get() returns a fresh, empty
 * UserProfileHolder.
 */
package app.chat2;

import dagger.internal.Factory;

public final class UserProfileHolderFactory implements Factory<UserProfileHolder> {

  private static final UserProfileHolderFactory INSTANCE = new UserProfileHolderFactory();

  public static Factory<UserProfileHolder> create() {
    return INSTANCE;
  }

  @Override
  public UserProfileHolder get() {
    return new UserProfileHolder();
  }
}
