// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a camera capturer
// and the type of its event handler.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }
}
