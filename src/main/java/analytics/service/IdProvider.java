/*
 * Supplies the string that track stores as each event's screen.
 */
package analytics.service;

public interface IdProvider {
    String getId();
}
