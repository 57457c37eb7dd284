/*
 * Screen constants whose name() strings become the Google Analytics category, the Firebase event
 * name and the uploaded screen field, so renaming a constant changes the reported data.
 */
package app.analytics;

public enum AnalyticsScreen {
    INITIAL_SCREEN,
    LOGIN_SCREEN,
    CREATE_ACCOUNT,
    CREATE_PROFILE,
    VIDEO_CALL,
    API,
    CHAT_LIST,
    FACEBOOK,
    GENDER_PREFERENCE_POPUP,
    DISCOUNT_POPUP,
    RATING_POPUP,
    CHAT_THREAD,
    DIRECT_VIDEO_CALL,
    FEATURED_USERS,
    PURCHASE_TOKENS,
    AD,
    IN_APP_NOTIFICATION,
    PROFILE_POPUP,
    DEV,
    GEO_FILTERS,
    GEO_FILTERS_POPUP,
    VIDEO_SCREEN
}
