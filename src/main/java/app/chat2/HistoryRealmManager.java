/*
 * Owns the Realm setup for the app: a default chat realm and a separate history realm.
 * initRealms() must run before any other method here, because getRealm() and the trim depend on
 * historyConfig, which is built there. After setup, a background task trims the history to the 50
 * newest profiles, and it deletes the history file if Realm cannot open it. Each method opens its
 * own Realm instance and closes it after use.
 */
package app.chat2;

import android.app.Application;

import app.db.UserProfile;

import io.reactivex.schedulers.Schedulers;

import io.realm.exceptions.RealmFileException;

import java.util.List;

import timber.log.Timber;

public class HistoryRealmManager {
    private final Application application;
    private io.realm.RealmConfiguration historyConfig;

    public HistoryRealmManager(final Application application) {
        this.application = application;
    }

    private void deleteHistoryRealm() {
        try {
            // Realm.deleteRealm needs every instance of this config to be closed; an
            // IllegalStateException from it is logged, not thrown.
            boolean result = io.realm.Realm.deleteRealm(historyConfig);
            if (!result) {
                Timber.e(new RuntimeException("Failed to delete history realm"));
            }
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    final void trimHistory() {
        try {
            io.realm.Realm realm = getRealm();
            io.realm.RealmResults<UserProfile> conversations = realm.where(UserProfile.class).findAllSorted("updateTime", io.realm.Sort.DESCENDING);
            // Keep only the 50 most recent history entries
            if (50 < conversations.size()) {
                // Results are newest-first by updateTime, so the items from index 50 onward are
                // the oldest. With 73 profiles, items 50 to 72 (23 in all) are deleted.
                List<UserProfile> trimList = conversations.subList(50, conversations.size());
                realm.executeTransaction(new HistoryTrimTransaction(this, trimList));
            }
            realm.close();
        } catch (RealmFileException ex) {
            // The history realm file could not be used, so it is deleted
            deleteHistoryRealm();
            Timber.e(ex);
        }
    }

    public void initRealms() {
        io.realm.RealmConfiguration.Builder chatRealmBuilder = new io.realm.RealmConfiguration.Builder();
        chatRealmBuilder.migration(new ChatRealmMigration());
        // Both realms share schema version 2 and the same migration, so a change to the schema
        // needs the version raised for both.
        chatRealmBuilder.schemaVersion(2L);
        chatRealmBuilder.name("chatous.realm");

        io.realm.Realm.setDefaultConfiguration(chatRealmBuilder.build());

        io.realm.RealmConfiguration.Builder historyRealmBuilder = new io.realm.RealmConfiguration.Builder();
        historyRealmBuilder.migration(new ChatRealmMigration());
        historyRealmBuilder.schemaVersion(2L);
        historyRealmBuilder.name("history.realm");
        historyConfig = historyRealmBuilder.build();

        // Runs the trim on the computation scheduler so startup does not block; the result is
        // neither observed nor retained.
        io.reactivex.Completable.create(new HistoryTrimOnSubscribe(this)).subscribeOn(Schedulers.computation()).subscribe();
    }

    public void clearRealms() {
        io.realm.Realm chatRealm = getRealmInstance();
        chatRealm.beginTransaction();
        // Clears the default chat realm before the history realm; each is cleared in its own
        // transaction.
        chatRealm.deleteAll();
        chatRealm.commitTransaction();
        chatRealm.close();

        io.realm.Realm historyRealm = getRealm();
        historyRealm.beginTransaction();
        historyRealm.deleteAll();
        historyRealm.commitTransaction();
        historyRealm.close();
    }

    public void closeRealm(io.realm.RealmObject realm) {
        // Deletes the given object from its realm, so the caller must be inside a write
        // transaction.
        realm.deleteFromRealm();
    }

    /**
     * Keeps the user in the history realm, stamped as seen now.
     */
    public void saveProfile(UserProfile user) {
        io.realm.Realm realm = getRealm();
        realm.beginTransaction();
        // The Calendar is created with Locale.US and used only for the current time.
        user.setLastSeenAt(java.util.Calendar.getInstance(java.util.Locale.US).getTime());
        // insertOrUpdate replaces any existing row that has the same primary key.
        realm.insertOrUpdate(user);
        realm.commitTransaction();
        realm.close();
    }

    public io.realm.Realm getRealmInstance() {
        return io.realm.Realm.getDefaultInstance();
    }

    public io.realm.Realm getRealm() {
        // historyConfig is null until initRealms() has run.
        return io.realm.Realm.getInstance(historyConfig);
    }
}
