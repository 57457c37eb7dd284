/*
 * Callback contract for a click that takes no arguments and returns nothing.
 */
package app.mvp.feature;

public interface Clickable {
    void onClick();
}
