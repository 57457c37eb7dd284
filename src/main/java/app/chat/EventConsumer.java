/*
 * Rx consumer that hands each ConnectionState to VideoChatPresenter.onSocketStateChanged
 * unchanged.
 */
package app.chat;

import app.net.ConnectionState;

import io.reactivex.functions.Consumer;

class EventConsumer implements Consumer<ConnectionState> {
  final VideoChatPresenter presenter;

  EventConsumer(VideoChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(ConnectionState connectionState) throws Exception {
    presenter.onSocketStateChanged(connectionState);
  }
}
