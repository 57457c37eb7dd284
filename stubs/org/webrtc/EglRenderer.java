// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): holds the frame
// listener type that renderers accept.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    EglRenderer() {
    }
}
