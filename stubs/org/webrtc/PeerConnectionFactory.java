// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): makes peer
// connections, local streams, tracks and sources. The media engine is a device, so sources carry
// no samples or frames.
package org.webrtc;

import android.content.Context;

import java.util.List;

public class PeerConnectionFactory {
    public static class Options {
    }

    private static Context applicationContext;
    private static boolean videoHwAcceleration;
    private static String fieldTrials = "";

    private final Options options;
    private EglBase.Context localEglContext;
    private EglBase.Context remoteEglContext;
    private boolean disposed;

    public static void initializeAndroidGlobals(Context context, boolean videoHwAcceleration) {
        PeerConnectionFactory.applicationContext = context;
        PeerConnectionFactory.videoHwAcceleration = videoHwAcceleration;
    }

    public static void initializeFieldTrials(String fieldTrialsInitString) {
        fieldTrials = fieldTrialsInitString == null ? "" : fieldTrialsInitString;
    }

    public PeerConnectionFactory(Options options) {
        if (applicationContext == null) {
            throw new IllegalStateException("PeerConnectionFactory.initializeAndroidGlobals was not called");
        }
        this.options = options;
    }

    public void setVideoHwAccelerationOptions(EglBase.Context localEglContext, EglBase.Context remoteEglContext) {
        this.localEglContext = localEglContext;
        this.remoteEglContext = remoteEglContext;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers,
                                               MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        checkAlive();
        // iceServers and constraints are ignored here.
        return new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        checkAlive();
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkAlive();
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkAlive();
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        checkAlive();
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkAlive();
        return new VideoTrack(id);
    }

    public void dispose() {
        disposed = true;
        localEglContext = null;
        remoteEglContext = null;
    }

    private void checkAlive() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed");
        }
    }
}
