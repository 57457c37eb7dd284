/*
 * Fourteen message or entry kinds; reordering the constants changes their ordinal values.
 */
package app.mvp;

public enum MessageType {
    CHAT,
    MY_TEXT,
    FRIEND_TEXT,
    MY_IMAGE,
    FRIEND_IMAGE,
    TOKEN,
    CONTACT_INFO,
    FEATURED_USER,
    CHAIN_CARD,
    AD,
    GEO_FILTER,
    CAROUSAL_USER,
    VIDEO_TEXT_CHAT,
    PROGRESS
}
