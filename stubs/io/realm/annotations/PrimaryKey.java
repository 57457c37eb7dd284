/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey (realm-android-library): marks the field
 * whose value keys copyToRealmOrUpdate and insertOrUpdate. Kept at run time for the in-memory store.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
