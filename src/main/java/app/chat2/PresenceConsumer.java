/*
 * Forwards each presence update to ChatRepository.updatePresence without changing it.
 */
package app.chat2;

import com.zaltevia.entity.socket.TPresence;

import io.reactivex.functions.Consumer;

class PresenceConsumer implements Consumer<TPresence> {
  final ChatRepository handler;

  PresenceConsumer(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(TPresence tPresence) throws Exception {
    handler.updatePresence(tPresence);
  }
}
