/*
 * Forwards each socket disconnect event to VideoChatManager.onDisconnect on whatever thread emits
 * it, because its subscription has no observeOn.
 */
package app.chat2;

import com.zaltevia.entity.socket.TDisconnect;

import io.reactivex.functions.Consumer;

class ChatDisconnectHandler implements Consumer<TDisconnect> {
  final ChatSocketManager manager;

  ChatDisconnectHandler(ChatSocketManager manager) {
    this.manager = manager;
  }

  @Override
  public void accept(TDisconnect tDisconnect) throws Exception {
    manager.callHandler.onDisconnect(tDisconnect);
  }
}
