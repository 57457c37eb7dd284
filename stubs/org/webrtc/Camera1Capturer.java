// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a camera capturer
// that keeps the capture format and running state; the camera is a device, so no frames flow.
package org.webrtc;

class Camera1Capturer implements CameraVideoCapturer {
    private final String deviceName;
    private final CameraEventsHandler eventsHandler;
    private final boolean captureToTexture;
    private boolean capturing;
    private boolean disposed;
    private int width;
    private int height;
    private int framerate;

    Camera1Capturer(String deviceName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
        this.captureToTexture = captureToTexture;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (disposed) {
            throw new IllegalStateException("capturer disposed: " + deviceName);
        }
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        capturing = false;
    }

    @Override
    public synchronized void dispose() {
        capturing = false;
        disposed = true;
    }

    @Override
    public synchronized String toString() {
        return deviceName + (capturing ? " capturing " + width + "x" + height + "@" + framerate : " idle");
    }
}
