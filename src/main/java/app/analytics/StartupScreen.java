/*
 * Enum of two startup screen values, with no fields or behavior.
 */
package app.analytics;

public enum StartupScreen {
    HOME_SCREEN,
    ENQUEUE_SCREEN
}
