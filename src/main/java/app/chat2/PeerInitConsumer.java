/*
 * Connects the WebRTC client with the given call configuration, then sets initialized, which
 * OfferConsumer checks before creating an offer. If connect throws, the flag stays false.
 */
package app.chat2;

import app.webrtc.CallConfig;

import io.reactivex.functions.Consumer;

class PeerInitConsumer implements Consumer<CallConfig> {
    final VideoChatManager peer;

    PeerInitConsumer(VideoChatManager peer) {
        this.peer = peer;
    }

    @Override
    public void accept(CallConfig callConfig) throws Exception {
        peer.webRtc.connect(callConfig);
        peer.initialized = true;
    }
}
