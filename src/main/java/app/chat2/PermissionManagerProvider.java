/*
 * Stateless Dagger factory held as a singleton. Each get() still makes a new PermissionManager
 * with its own subjects.
 */
package app.chat2;

import dagger.internal.Factory;

public final class PermissionManagerProvider implements Factory<PermissionManager> {
  private static final PermissionManagerProvider instance = new PermissionManagerProvider();

  
  public static Factory<PermissionManager> getInstance() {
    return instance;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager();
  }
}
