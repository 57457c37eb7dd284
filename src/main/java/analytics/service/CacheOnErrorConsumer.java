/*
 * Error handler for a batch post: writes the already-encrypted bytes to the uploader's file cache,
 * so they can be resent later unchanged.
 */
package analytics.service;

class CacheOnErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final SendBatchTask task;
    final byte[] bytes;

    CacheOnErrorConsumer(final SendBatchTask task, final byte[] bytes) {
        this.task = task;
        this.bytes = bytes;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        task.sender.cacheEvents(bytes);
    }
}
