// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): binds a video track
// to a view that draws it; no frames flow, so it only holds the target until disposed.
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
    }

    private Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void dispose() {
        callbacks = null;
    }
}
