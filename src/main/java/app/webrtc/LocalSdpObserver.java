/*
 * Handles creating and applying the local description. A newly created offer is applied with this
 * same observer. Once any local description is applied, it goes to the signaling channel with its
 * type as the mode, and then the pending candidates are drained.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

class LocalSdpObserver implements SdpObserver {
    final RtcClientImpl client;

    LocalSdpObserver(final RtcClientImpl client) {
        this.client = client;
    }

    @Override
    public void onCreateSuccess(final SessionDescription sessionDescription) {
        Log.d(client.tag, String.format("set success Local Sdp type %s\n %s",
                sessionDescription.type,
                sessionDescription.description));
        client.peerConnection.setLocalDescription(client.localSdpObserver,
                sessionDescription);
    }

    @Override
    public void onSetSuccess() {
        Log.d(client.tag, "Local sdp set success");
        // Mode.valueOf maps the SDP type by name, so OFFER and ANSWER map across and any other
        // type name throws IllegalArgumentException.
        client.signaling.onLocalDescription(client.peerConnection.getLocalDescription(),
                SignalingChannel.Mode.valueOf(client.peerConnection.getLocalDescription().type.name()));
        client.drainCallback.onSuccess();
    }

    @Override
    public void onCreateFailure(final String s) {
        Log.d(client.tag, "local Sdp create failure - " + s);
    }

    @Override
    public void onSetFailure(final String s) {
        Log.d(client.tag, "local Sdp set failure -" + s);
    }
}
