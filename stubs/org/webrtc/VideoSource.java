// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): the video source fed
// by a capturer.
package org.webrtc;

public class VideoSource {
    private VideoCapturer capturer;

    VideoSource(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    public void dispose() {
        capturer = null;
    }
}
