package app.chat;

import app.net.ConnectionState;

import f.b.e.f_2;

class EventConsumer implements f_2<ConnectionState> {
  final VideoChatPresenter presenter;

  EventConsumer(VideoChatPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Passes each connection state to the presenter unchanged.
   */
  @Override public void accept(ConnectionState connectionState) throws Exception {
    presenter.onSocketStateChanged(connectionState);
  }
}
