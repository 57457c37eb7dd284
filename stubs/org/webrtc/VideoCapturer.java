// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a video capturer.
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
