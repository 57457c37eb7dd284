// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): lists the cameras of
// a plain virtual device (one front, one back) and makes capturers for them. Cameras are devices,
// so the capturers deliver no frames.
package org.webrtc;

public class Camera1Enumerator {
    private static final String[] DEVICE_NAMES = {
            "Camera 0, Facing front, Orientation 270",
            "Camera 1, Facing back, Orientation 90"
    };

    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    public String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    public boolean isFrontFacing(String deviceName) {
        return known(deviceName) && deviceName.contains("Facing front");
    }

    public CameraVideoCapturer createCapturer(String deviceName,
                                              CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return known(deviceName) ? new Camera1Capturer(deviceName, eventsHandler, captureToTexture) : null;
    }

    private static boolean known(String deviceName) {
        for (String name : DEVICE_NAMES) {
            if (name.equals(deviceName)) {
                return true;
            }
        }
        return false;
    }
}
