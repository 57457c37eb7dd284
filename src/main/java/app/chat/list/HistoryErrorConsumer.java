package app.chat.list;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed chat request of {@link HistoryChatPresenter} to its error handling.
 */
class HistoryErrorConsumer implements Consumer<Throwable> {

    final HistoryChatPresenter presenter;

    HistoryErrorConsumer(HistoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Runs for any failure of the rematch request that submitSearch starts.
        presenter.handleError(error);
    }
}
