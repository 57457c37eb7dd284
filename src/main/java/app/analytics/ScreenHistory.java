package app.analytics;

import analytics.service.IdProvider;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Keeps at most 51 screens: once the size passes 50, the head is dropped before each add.
 */
public class ScreenHistory implements IdProvider {
  private final Queue<String> history = new LinkedList<>();

  /**
   * Returns the head, which is the oldest kept screen, or null when nothing has been added.
   */
  @Override
  public String getId() {
    return history.peek();
  }

  public boolean addScreen(String screen) {
    // A null head never matches, so the first screen is always added.
    if (screen.equalsIgnoreCase(history.peek())) return false;
    if (50 < history.size()) history.poll();
    return history.add(screen);
  }
}
