/*
 * Stand-in for Realm's io.realm.exceptions.RealmFileException (realm-android-library), thrown by
 * Realm when a Realm file cannot be used. The in-memory stand-in has no files, so nothing raises it;
 * the class is here for the project's catch clause.
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
