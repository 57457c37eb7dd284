/*
 * Logs each Throwable it receives through Timber at error level, for use as an RxJava error
 * callback.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ThrowableLogger implements Consumer<Throwable> {

    final BillingManager store;

    ThrowableLogger(BillingManager store) {
        this.store = store;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
