/*
 * Subscribes to the fromAction that encrypts and posts a batch; it ignores completion and errors,
 * including exceptions thrown during encryption.
 */
package analytics.service;

class NoOpCompletionObserver implements io.reactivex.CompletableObserver {
    final AnalyticsUploader sender;

    NoOpCompletionObserver(final AnalyticsUploader sender) {
        this.sender = sender;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) { }

    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) { }
}
