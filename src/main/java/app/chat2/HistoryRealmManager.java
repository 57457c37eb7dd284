package app.chat2;

import android.app.Application;

import app.db.UserProfile;

import f.b.j.a_2;

import io.realm.exceptions.RealmFileException;

import java.util.List;

import n.a.b_2;

public class HistoryRealmManager {
    private final Application application;
    private io.realm.RealmConfiguration historyConfig;

    public HistoryRealmManager(final Application application) {
        this.application = application;
    }

    private void deleteHistoryRealm() {
        try {
            boolean result = io.realm.Realm.a(historyConfig);
            if (!result) {
                b_2.b(new RuntimeException("Failed to delete history realm"));
            }
        } catch (IllegalStateException e) {
            b_2.b(e);
        }
    }

    /**
     * Requires initRealms to have run first, because historyConfig is null until then.
     */
    final void trimHistory() {
        try {
            io.realm.Realm realm = getRealm();
            io.realm.RealmResults<UserProfile> conversations = realm.b(UserProfile.class).a("updateTime", io.realm.Sort.DESCENDING);
            // Keep only the 50 most recent history entries
            if (50 < conversations.size()) {
                // Entries are sorted newest first, so with 70 entries subList(50, 70) selects the
                // 20 oldest.
                List<UserProfile> trimList = conversations.subList(50, conversations.size());
                realm.a(new HistoryTrimTransaction(this, trimList));
            }
            // The realm is closed only when no exception is thrown.
            realm.close();
        } catch (RealmFileException ex) {
            // The history realm file could not be used, so it is deleted
            deleteHistoryRealm();
            b_2.b(ex);
        }
    }

    /**
     * Both realms use schema version 2 with ChatRealmMigration, which handles upgrades from
     * version 1.
     */
    public void initRealms() {
        io.realm.RealmConfiguration.Builder chatRealmBuilder = new io.realm.RealmConfiguration.Builder();
        chatRealmBuilder.migration(new ChatRealmMigration());
        chatRealmBuilder.a(2L);
        chatRealmBuilder.a("chatous.realm");

        io.realm.Realm.c(chatRealmBuilder.a());

        io.realm.RealmConfiguration.Builder historyRealmBuilder = new io.realm.RealmConfiguration.Builder();
        historyRealmBuilder.migration(new ChatRealmMigration());
        historyRealmBuilder.a(2L);
        historyRealmBuilder.a("history.realm");
        historyConfig = historyRealmBuilder.a();

        // The trim is started once without waiting for it. It runs on the scheduler given to b().
        f.b.b_2.a(new HistoryTrimOnSubscribe(this)).b(a_2.a()).a();
    }

    /**
     * Applies the same call sequence to the chat realm and then to the history realm, closing each
     * afterwards. Requires initRealms first.
     */
    public void clearRealms() {
        io.realm.Realm chatRealm = getRealmInstance();
        chatRealm.a();
        chatRealm.f();
        chatRealm.e();
        chatRealm.close();

        io.realm.Realm historyRealm = getRealm();
        historyRealm.a();
        historyRealm.f();
        historyRealm.e();
        historyRealm.close();
    }

    public void closeRealm(io.realm.V realm) {
        realm.V();
    }

    public io.realm.Realm getRealmInstance() {
        return io.realm.Realm.x();
    }

    public io.realm.Realm getRealm() {
        return io.realm.Realm.b(historyConfig);
    }
}
