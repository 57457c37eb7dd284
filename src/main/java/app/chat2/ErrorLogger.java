/*
 * Logs each Throwable it receives through Timber at error level, for use as an RxJava error
 * callback.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ErrorLogger implements Consumer<Throwable> {

    final MessageHandler controller;

    ErrorLogger(MessageHandler controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
