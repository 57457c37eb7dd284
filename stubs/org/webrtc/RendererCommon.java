// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): renderer scaling
// types and the renderer event callback type.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }

    public interface RendererEvents {
    }

    RendererCommon() {
    }
}
