/*
 * Consumer for end-of-call socket events that hands each one to ChatSocketManager.endCall, which
 * forwards it to VideoChatManager.
 */
package app.chat2;

import com.zaltevia.entity.chat.TEndVideoCall;

import io.reactivex.functions.Consumer;

class EndVideoCallConsumer implements Consumer<TEndVideoCall> {
  final ChatSocketManager manager;

  EndVideoCallConsumer(ChatSocketManager manager) {
    this.manager = manager;
  }

  @Override
  public void accept(TEndVideoCall tEndVideoCall) throws Exception {
    manager.endCall(tEndVideoCall);
  }
}
