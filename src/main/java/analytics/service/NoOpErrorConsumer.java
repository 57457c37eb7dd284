package analytics.service;

class NoOpErrorConsumer implements f.b.e.f_2<Throwable> {
    final AnalyticsUploader sender;

    NoOpErrorConsumer(final AnalyticsUploader sender) {
        this.sender = sender;
    }

    @Override
    public void accept(Throwable throwable) throws Exception { }
}
