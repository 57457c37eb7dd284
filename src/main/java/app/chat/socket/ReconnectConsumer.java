/*
 * When a reconnect timer emits, logs the tick value and calls connect on the owning
 * SocketConnection.
 */
package app.chat.socket;

import timber.log.Timber;

class ReconnectConsumer implements io.reactivex.functions.Consumer<Long> {
    final SocketConnection outer;

    ReconnectConsumer(SocketConnection _props) {
        outer = _props;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Timber.d("reconnecting after %d", aLong);
        outer.connect();
    }
}
