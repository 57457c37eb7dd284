/*
 * Error callback for re-posting a cached file; doing nothing leaves the file for the next attempt.
 */
package analytics.service;

class NoOpErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final AnalyticsUploader sender;

    NoOpErrorConsumer(final AnalyticsUploader sender) {
        this.sender = sender;
    }

    @Override
    public void accept(Throwable throwable) throws Exception { }
}
