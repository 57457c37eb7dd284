/*
 * Outbound signaling hook: it receives each applied local description tagged as offer or answer.
 */
package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingChannel {

    void onLocalDescription(SessionDescription sdp, Mode mode);

    enum Mode { OFFER, ANSWER }

    interface SignalingCallback {
        void onSuccess();

        void onFailure();
    }
}
