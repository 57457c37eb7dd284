/*
 * Callbacks through which the client reports streams, local ICE candidates to send, and ICE
 * connection states; remoteStream says which side an event concerns.
 */
package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;

public interface MediaStreamListener {

    void onDataAdded(boolean remoteStream, MediaStream mediaStream);
    void onDataRemoved(boolean remoteStream, MediaStream mediaStream);
    void onIceCandidate(IceCandidate iceCandidate);
    void onConnecting(boolean remoteStream);
    void onConnected();
    void onDisconnected(boolean remoteStream);
    void onFailed(Throwable throwable);

}
