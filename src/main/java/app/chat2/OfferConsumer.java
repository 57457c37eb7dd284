/*
 * Creates a WebRTC offer only while VideoChatManager.initialized is true, as PeerInitConsumer sets
 * it. Otherwise it logs a RuntimeException and does nothing else.
 */
package app.chat2;

import app.webrtc.RtcClient;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class OfferConsumer implements Consumer<RtcClient> {
    final VideoChatManager peer;

    OfferConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(RtcClient rtcManager) throws Exception {
        if (peer.initialized) {
            rtcManager.createOffer();
        } else {
            Timber.e(new RuntimeException("RtcManager not initialized - createAndSendOffer"));
        }
    }
}
