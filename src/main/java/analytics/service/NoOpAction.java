package analytics.service;

class NoOpAction implements f.b.e.a_2 {
    final SendBatchTask task;

    NoOpAction(final SendBatchTask task) {
        this.task = task;
    }

    /**
     * A successful post of a fresh batch needs no further work.
     */
    @Override
    public void run() throws Exception { }
}
