/*
 * Receives the callbacks for applying the remote answer on the offering side. A successful set
 * applies the remote ICE candidates queued while no remote description existed, then empties the
 * queue. Failures are only logged.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.IceCandidate;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

class AnswerSdpObserver implements SdpObserver {
    final RtcClientImpl client;

    AnswerSdpObserver(final RtcClientImpl client) {
        this.client = client;
    }

    @Override
    public void onCreateSuccess(final SessionDescription sessionDescription) {
        Log.d(client.tag, "create answer Sdp :" + sessionDescription.description);
    }

    @Override
    public void onSetSuccess() {
        Log.d(client.tag, "set answer Sdp success");
        // These are the candidates that RtcClientImpl.onIceCandidate queued while
        // getRemoteDescription returned null.
        for (IceCandidate iceCandidate : client.remoteIceCandidates) {
            client.peerConnection.addIceCandidate(iceCandidate);
        }
        client.remoteIceCandidates.clear();
    }

    @Override
    public void onCreateFailure(final String s) {
        Log.d(client.tag, "Remote Sdp create Failure - " + s);
    }

    @Override
    public void onSetFailure(final String s) {
        Log.d(client.tag, "Remote Sdp set failure - " + s);
    }
}
