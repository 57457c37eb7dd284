package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingChannel {

    void sendSessionDescription(SessionDescription sdp, SignalingCallback callback);

    void sendIceCandidate(IceCandidate iceCandidate);

    /**
     * In this client, onSuccess starts sending queued candidates and onFailure does nothing.
     */
    interface SignalingCallback {
        void onSuccess();

        void onFailure();
    }
}
