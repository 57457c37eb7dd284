/*
 * Encrypts a batch and subscribes to its post. On failure, the same encrypted bytes are handed to
 * CacheOnErrorConsumer, so the cache holds exactly the payload that was attempted.
 */
package analytics.service;

import app.analytics.model.EventBatch;

class SendBatchTask implements io.reactivex.functions.Action {
    final AnalyticsUploader sender;
    final EventBatch batch;

    SendBatchTask(final AnalyticsUploader sender, final EventBatch batch) {
        this.sender = sender;
        this.batch = batch;
    }

    @Override
    public void run() throws Exception {
        byte[] bytes = sender.encryptor.encrypt(batch);
        sender.postPayload(bytes).subscribe(new NoOpAction(this),
                                           new CacheOnErrorConsumer(this, bytes));
    }
}
