package app.chat2;

import app.di.internal.b_2;

/**
 * A single stateless factory, but every get() returns a new holder.
 */
public final class UserProfileHolderFactory implements b_2<UserProfileHolder> {

  private static final UserProfileHolderFactory INSTANCE = new UserProfileHolderFactory();

  public static b_2<UserProfileHolder> create() {
    return INSTANCE;
  }

  @Override
  public UserProfileHolder get() {
    return new UserProfileHolder();
  }
}
