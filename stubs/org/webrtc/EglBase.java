// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): the shared EGL
// context of the renderers; rendering is a device, so it holds no GL state.
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private Context context = new Context() {
    };

    EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (context == null) {
            throw new IllegalStateException("EglBase released");
        }
        return context;
    }

    public void release() {
        context = null;
    }
}
