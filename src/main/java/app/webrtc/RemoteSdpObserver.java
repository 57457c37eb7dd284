/*
 * Drives the answering side after an offer arrives. Once the remote offer is applied, it asks for
 * an answer with this same observer, then applies and clears the queued remote candidates. When
 * the answer is created, it is set as the local description, and LocalSdpObserver.onSetSuccess
 * handles the rest.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.IceCandidate;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

class RemoteSdpObserver implements SdpObserver {

    final RtcClientImpl client;

    RemoteSdpObserver(final RtcClientImpl client) {
        this.client = client;
    }

    @Override
    public void onCreateSuccess(final SessionDescription sessionDescription) {
        Log.d(client.tag, "create Remote Sdp :" + sessionDescription.description);
        //set the local sdp
        client.peerConnection.setLocalDescription(client.localSdpObserver, sessionDescription);
    }

    @Override
    public void onSetSuccess() {
        Log.d(client.tag, "set Remote Sdp success");
        // create answer sdp
        client.peerConnection.createAnswer(client.remoteSdpObserver, client.createMediaConstraints());
        //add ice candidates
        for (IceCandidate iceCandidate : client.remoteIceCandidates) {
            client.peerConnection.addIceCandidate(iceCandidate);
        }
        client.remoteIceCandidates.clear();
    }

    @Override
    public void onCreateFailure(final String s) {
        Log.d(client.tag, "Remote Sdp create Failure :" + s);
    }

    @Override
    public void onSetFailure(final String s) {
        Log.d(client.tag, "Remote Sdp set failure - " + s);
    }
}
