/*
 * Completion callback for a successful batch post; it does nothing.
 */
package analytics.service;

class NoOpAction implements io.reactivex.functions.Action {
    final SendBatchTask task;

    NoOpAction(final SendBatchTask task) {
        this.task = task;
    }

    @Override
    public void run() throws Exception { }
}
