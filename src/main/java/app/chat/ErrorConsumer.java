/*
 * Error handler for QueuePresenter's profile subscription; it logs the throwable through Timber
 * and does nothing else with it.
 */
package app.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ErrorConsumer implements Consumer<Throwable> {

    final QueuePresenter presenter;

    ErrorConsumer(QueuePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(Throwable e) throws Exception {
        Timber.e(e);
    }
}
