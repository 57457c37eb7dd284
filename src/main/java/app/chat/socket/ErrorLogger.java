/*
 * Error consumer that passes each Throwable it receives to Timber's error log and does nothing
 * else.
 */
package app.chat.socket;

import timber.log.Timber;

class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    final SocketConnection outer;

    ErrorLogger(SocketConnection _props) {
        outer = _props;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
