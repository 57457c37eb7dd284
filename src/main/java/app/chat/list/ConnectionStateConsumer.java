/*
 * Stores each connection state emitted to ChatConnectPresenter's subscription in the presenter's
 * connectionState field, overwriting the previous value that submitRegister reads.
 */
package app.chat.list;

import app.net.ConnectionState;

import io.reactivex.functions.Consumer;

/**
 * Keeps the latest connection state in {@link ChatConnectPresenter}.
 */
class ConnectionStateConsumer implements Consumer<ConnectionState> {

    final ChatConnectPresenter presenter;

    ConnectionStateConsumer(ChatConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ConnectionState state) throws Exception {
        presenter.connectionState = state;
    }
}
