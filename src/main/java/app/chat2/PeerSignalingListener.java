/*
 * Routes signaling callbacks from the WebRTC layer back into VideoChatManager. ICE candidates go
 * to sendIceCandidate, and session descriptions, together with their callback, go to startSession.
 */
package app.chat2;

import app.webrtc.SignalingChannel;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

class PeerSignalingListener implements SignalingChannel {
    final VideoChatManager peer;

    PeerSignalingListener(VideoChatManager peer) {
        this.peer = peer;
    }

    @Override
    public void sendIceCandidate(IceCandidate candidate) {
        peer.sendIceCandidate(candidate);
    }

    @Override
    public void sendSessionDescription(SessionDescription description, final SignalingCallback callback) {
        peer.startSession(description, callback);
    }
}
