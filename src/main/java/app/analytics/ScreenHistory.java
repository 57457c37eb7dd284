package app.analytics;

import analytics.service.IdProvider;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Keeps at most 51 screens: once the size passes 50, the head is dropped before each add.
 */
public class ScreenHistory implements IdProvider {
  private final Deque<String> history = new LinkedList<>();

  /**
   * Returns the tail, which is the newest kept screen, or null when nothing has been added.
   */
  @Override
  public String getId() {
    return history.peekLast();
  }

  public boolean addScreen(String screen) {
    // A null tail never matches, so the first screen is always added.
    if (screen.equalsIgnoreCase(history.peekLast())) return false;
    if (50 < history.size()) history.poll();
    return history.add(screen);
  }
}
