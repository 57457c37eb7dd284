package app.chat2;

import app.webrtc.CallConfig;

import f.b.e.f_2;

/**
 * Connects with the given config. The peer is marked initialized afterwards.
 */
class PeerInitConsumer implements f_2<CallConfig> {
    final VideoChatManager peer;

    PeerInitConsumer(VideoChatManager peer) {
        this.peer = peer;
    }

    @Override
    public void accept(CallConfig callConfig) throws Exception {
        peer.webRtc.connect(callConfig);
        // If connect throws, this line is skipped and initialized stays false.
        peer.initialized = true;
    }
}
