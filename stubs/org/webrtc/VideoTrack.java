// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a video track that
// keeps the renderers attached to it; the camera is a device, so no frames flow, but an attached
// renderer draws one blank frame.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
        renderer.renderFrame();
    }

    @Override
    public void dispose() {
        renderers.clear();
        super.dispose();
    }
}
