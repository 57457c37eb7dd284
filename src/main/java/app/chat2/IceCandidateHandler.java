/*
 * Passes each remote ICE candidate from the stream to the owner's WebRTC client.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import org.webrtc.IceCandidate;

class IceCandidateHandler implements Consumer<IceCandidate> {
    final VideoChatManager owner;

    IceCandidateHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(IceCandidate iceCandidate) throws Exception {
        owner.webRtc.onIceCandidate(iceCandidate);
    }
}
