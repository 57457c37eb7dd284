/*
 * Disposes the given RTC client and clears VideoChatManager.initialized, so OfferConsumer stops
 * creating offers until PeerInitConsumer runs again.
 */
package app.chat2;

import app.webrtc.RtcClient;

import io.reactivex.functions.Consumer;

class PeerDisposeConsumer implements Consumer<RtcClient> {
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
