// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): an audio track; the
// microphone is a device, so no samples flow.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
