/*
 * Forwards each socket state through the static SocketStatePresenter.setSocketState, together with
 * the presenter given at construction, instead of calling a method on that presenter.
 */
package app.chat.list;

import app.net.ConnectionState;

import io.reactivex.functions.Consumer;

/**
 * Hands every new socket state to {@link SocketStatePresenter}.
 */
final class SocketStateConsumer<T> implements Consumer<ConnectionState> {

    final SocketStatePresenter presenter;

    SocketStateConsumer(SocketStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ConnectionState socketState) {
        SocketStatePresenter.setSocketState(presenter, socketState);
    }
}
