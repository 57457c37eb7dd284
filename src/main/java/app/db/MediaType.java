/*
 * Media kinds that Attachment stores by constant name and parses back with valueOf.
 */
package app.db;

public enum MediaType {
	CHAT, YOUTUBE, AUDIO, PICTURE, VIDEO
}
