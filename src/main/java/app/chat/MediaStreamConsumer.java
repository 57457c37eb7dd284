/*
 * Rx consumer that forwards a ready local WebRTC MediaStream to
 * VideoChatPresenter.onLocalStreamReady with the conversation and session ids fixed at
 * construction.
 */
package app.chat;

import io.reactivex.functions.Consumer;

import org.webrtc.MediaStream;

class MediaStreamConsumer implements Consumer<MediaStream> {
  final VideoChatPresenter presenter;
  final String conversationId;
  final String sessionId;

  MediaStreamConsumer(VideoChatPresenter presenter, String conversationId, String sessionId) {
    this.presenter = presenter;
    this.conversationId = conversationId;
    this.sessionId = sessionId;
  }

  @Override public void accept(MediaStream stream) throws Exception {
    presenter.onLocalStreamReady(stream, conversationId, sessionId);
  }
}
