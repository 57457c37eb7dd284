/*
 * Delivery and download states that Attachment stores by name, so renaming a constant leaves
 * stored values unparseable.
 */
package app.db;

public enum MessageStatus {
	RECEIVED, DOWNLOADING, DOWNLOADED, SENT, SENDING, SENDING_FAILED
}
