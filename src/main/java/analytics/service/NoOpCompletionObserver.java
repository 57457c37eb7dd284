package analytics.service;

/**
 * All callbacks are empty; an error that reaches this observer is dropped without logging.
 */
class NoOpCompletionObserver implements f.b.d_2 {
    final AnalyticsUploader sender;

    NoOpCompletionObserver(final AnalyticsUploader sender) {
        this.sender = sender;
    }

    @Override
    public void onSubscribe(f.b.b.b_2 d) { }

    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) { }
}
