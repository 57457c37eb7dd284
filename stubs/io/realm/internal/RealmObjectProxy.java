/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (realm-android-library), the interface
 * of the subclasses Realm's annotation processor generates for each model. This build generates
 * none, so no model instance is a proxy; the models' constructors test for it and skip the call.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
