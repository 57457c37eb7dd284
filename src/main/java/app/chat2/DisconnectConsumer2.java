/*
 * Passes each disconnect event to ChatRepository.handleDisconnect, not to the video-call manager.
 */
package app.chat2;

import com.zaltevia.entity.socket.TDisconnect;

import io.reactivex.functions.Consumer;

class DisconnectConsumer2 implements Consumer<TDisconnect> {
  final ChatRepository handler;

  DisconnectConsumer2(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(TDisconnect tDisconnect) throws Exception {
    handler.handleDisconnect(tDisconnect);
  }
}
