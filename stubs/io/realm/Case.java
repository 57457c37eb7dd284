/*
 * Stand-in for Realm's io.realm.Case (realm-android-library): case sensitivity of a string condition.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
