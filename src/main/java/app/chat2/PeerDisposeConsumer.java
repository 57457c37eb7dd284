package app.chat2;

import app.webrtc.RtcClient;

import f.b.e.f_2;

/**
 * Disposes the client and clears initialized, so OfferConsumer refuses offers on it.
 */
class PeerDisposeConsumer implements f_2<RtcClient> {
    final VideoChatManager peer;

    PeerDisposeConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(RtcClient rtcManager) throws Exception {
        rtcManager.dispose();
        peer.initialized = false;
    }
}
