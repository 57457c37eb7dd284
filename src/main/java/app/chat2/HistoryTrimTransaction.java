/*
 * A Realm transaction that deletes each profile in the given list. The list must come from the
 * same realm that runs the transaction, as trimHistory ensures.
 */
package app.chat2;

import app.db.UserProfile;

import java.util.List;

class HistoryTrimTransaction implements io.realm.Realm.Transaction {
    final HistoryRealmManager historyRealmManager;
    final List conversations;

    HistoryTrimTransaction(HistoryRealmManager historyRealmManager, List conversations) {
        this.historyRealmManager = historyRealmManager;
        this.conversations = conversations;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        for (UserProfile conversation : (List<UserProfile>) conversations) {
            conversation.deleteFromRealm();
        }
    }
}
