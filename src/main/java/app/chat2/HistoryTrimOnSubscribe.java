package app.chat2;

import f.b.c_2;
import f.b.e_2;

class HistoryTrimOnSubscribe implements e_2 {
    final HistoryRealmManager historyRealmManager;

    HistoryTrimOnSubscribe(HistoryRealmManager historyRealmManager) {
        this.historyRealmManager = historyRealmManager;
    }

    @Override
    public void subscribe(c_2 subscriber) throws Exception {
        historyRealmManager.trimHistory();

        subscriber.onComplete();
    }
}
