// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): binds a video track
// to a view that draws it. No frames flow: the view gets one blank frame when a track starts
// feeding it, and the renderer holds the target until disposed.
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
        void renderFrame();
    }

    private Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** A track now feeds this renderer. */
    void renderFrame() {
        callbacks.renderFrame();
    }

    public void dispose() {
        callbacks = null;
    }
}
