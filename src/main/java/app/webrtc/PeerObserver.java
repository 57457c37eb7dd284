/*
 * Adapts PeerConnection events to the client's MediaStreamListener. ICE connection states become
 * connecting, connected, disconnected or failed calls, and remote streams being added or removed
 * are passed on. Locally gathered ICE candidates are forwarded at once or queued in the client,
 * depending on remoteIceReady. Other events are only logged or ignored.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

class PeerObserver implements PeerConnection.Observer {

    final RtcClientImpl client;

    PeerObserver(final RtcClientImpl client) {
        this.client = client;
    }

    @Override
    public void onSignalingChange(final PeerConnection.SignalingState signalingState) {
        Log.d(client.tag, "onSignalling change : " + signalingState);
    }

    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState iceConnectionState) {
        Log.d(client.tag, "On ice connection Change : " + iceConnectionState);
        // With no listener set, the state change is dropped, not queued.
        if (client.listener == null) {
            return;
        }
        // NEW, COMPLETED and CLOSED fall through to the default case and produce no callback.
        switch (iceConnectionState) {
            case CHECKING: client.listener.onConnecting(false); break;
            case CONNECTED: client.listener.onConnected(); break;
            case DISCONNECTED: client.listener.onDisconnected(false); break;
            case FAILED: client.listener.onFailed(new IllegalStateException("ICE connection failed")); break;
            default: break;
        }
    }

    @Override
    public void onIceConnectionReceivingChange(final boolean b) {
        Log.d(client.tag, "On Ice Connection Receiving change :" + b);
    }

    @Override
    public void onIceGatheringChange(final PeerConnection.IceGatheringState iceGatheringState) {
        Log.d(client.tag, "On Ice Gathering change : " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Log.d(client.tag, "on ice candidate :" + candidate);
        // local candidates are held back until the session description has been sent
        if (client.remoteIceReady) {
            client.listener.onIceCandidate(candidate);
        } else {
            client.localIceCandidates.add(candidate);
        }

    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] iceCandidates) {
        Log.d(client.tag, "on ice candidate removed");
    }

    @Override
    public void onAddStream(final MediaStream mediaStream) {
        Log.d(client.tag, "On Add Stream");
        // A stream with more than one audio or more than one video track is logged and not passed
        // on. For example, one audio and two video tracks is rejected, while one audio and one
        // video passes.
        if (mediaStream.audioTracks.size() > 1 || mediaStream.videoTracks.size() > 1) {
            Log.d(client.tag, "Weird-looking stream: " + mediaStream);
            return;
        }
        if (client.listener != null) {
            client.listener.onDataAdded(true, mediaStream);
        }
    }

    @Override
    public void onRemoveStream(final MediaStream mediaStream) {
        if (client.listener != null) {
            client.listener.onDataRemoved(true, mediaStream);
        }
    }

    @Override
    public void onDataChannel(final DataChannel dataChannel) {

    }

    @Override
    public void onRenegotiationNeeded() {
        Log.d(client.tag, "Renegotiation needed");
    }

    @Override
    public void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {

    }
}
