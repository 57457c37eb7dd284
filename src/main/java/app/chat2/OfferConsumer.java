package app.chat2;

import app.webrtc.RtcClient;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Creates an offer only once the peer is initialized.
 */
class OfferConsumer implements f_2<RtcClient> {
    final VideoChatManager peer;

    OfferConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(RtcClient rtcManager) throws Exception {
        if (peer.initialized) {
            rtcManager.createOffer();
        } else {
            // When the peer is not initialized, an error is reported instead of thrown, so the
            // stream is not terminated.
            b_2.b(new RuntimeException("RtcManager not initialized - createAndSendOffer"));
        }
    }
}
