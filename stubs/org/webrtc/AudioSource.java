// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): the microphone
// source; audio is a device, so it only keeps its constraints.
package org.webrtc;

public class AudioSource {
    private MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
        constraints = null;
    }
}
