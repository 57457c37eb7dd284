/*
 * Completable source that runs the history trim on the subscribing thread and then completes.
 */
package app.chat2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

class HistoryTrimOnSubscribe implements CompletableOnSubscribe {
    final HistoryRealmManager historyRealmManager;

    HistoryTrimOnSubscribe(HistoryRealmManager historyRealmManager) {
        this.historyRealmManager = historyRealmManager;
    }

    @Override
    public void subscribe(CompletableEmitter subscriber) throws Exception {
        historyRealmManager.trimHistory();

        // Completes even when trimHistory fails, since it handles its own errors.
        subscriber.onComplete();
    }
}
