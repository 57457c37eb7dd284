/*
 * Runs once the local description has been passed to signaling. It marks the client ready, sends
 * the held-back local ICE candidates to the listener, and applies the queued remote candidates to
 * the peer connection.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.IceCandidate;

class DrainCandidatesCallback implements SignalingChannel.SignalingCallback {

    final RtcClientImpl client;

    DrainCandidatesCallback(final RtcClientImpl client) {
        this.client = client;
    }

    @Override
    public void onSuccess() {
        Log.d(client.tag, "Empty Ice candidate arrays");
        client.remoteIceReady = true;
        //drain local ice candidates
        for (IceCandidate c : client.localIceCandidates) {
            client.listener.onIceCandidate(c);
        }
        //drain remote ice candidates
        for (IceCandidate iceCandidate : client.remoteIceCandidates) {
            client.peerConnection.addIceCandidate(iceCandidate);
        }
    }

    @Override
    public void onFailure() {

    }
}
