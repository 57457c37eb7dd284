/*
 * Realm migration shared by the chat and history realms, both opened at schema version 2.
 */
package app.chat2;

import io.realm.DynamicRealm;

public class ChatRealmMigration implements io.realm.RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        io.realm.RealmSchema schema = realm.getSchema();

        // Only a file at version 1 gets the filePath field; no other old version is changed.
        if (oldVersion == 1) {
            schema.get("MediaMessage").addField("filePath", String.class);
        }
    }
}
