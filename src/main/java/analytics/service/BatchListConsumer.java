/*
 * Receives each closed event buffer, sends it as a batch, then retries every cached file, so cache
 * retries run on every flush or interval tick.
 */
package analytics.service;

import app.analytics.model.AnalyticsEvent;

import java.util.List;

class BatchListConsumer implements io.reactivex.functions.Consumer<List<AnalyticsEvent>> {
    final AnalyticsUploader sender;

    BatchListConsumer(final AnalyticsUploader sender) {
        this.sender = sender;
    }

    @Override
    public void accept(List<AnalyticsEvent> localEvents) throws Exception {
        sender.sendBatch(localEvents);
        sender.sendCachedFiles();
    }
}
