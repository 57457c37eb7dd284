/*
 * Runs a WebRTC call over one PeerConnection and shares its package-visible fields with the
 * observer classes. init sets up global WebRTC state, connect builds the factory, and
 * createLocalStream builds the tracks; createOffer or replyToOffer then create the peer
 * connection. ICE candidates from either side wait in two lists until the descriptions they depend
 * on are in place. disconnect removes only the peer connection, while dispose releases the media
 * and the factory.
 */
package app.webrtc;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class RtcClientImpl implements RtcClient {

    /**
     * This log tag is also used by every observer class, through its client reference.
     */
    final String tag = RtcClientImpl.class.getSimpleName();
    MediaStreamListener listener;
    SignalingChannel signaling;
    PeerConnection peerConnection;
    /**
     * True sends locally gathered candidates straight to the listener; false queues them in
     * localIceCandidates.
     */
    boolean remoteIceReady;
    List<IceCandidate> localIceCandidates = new ArrayList<>();
    /**
     * Remote candidates that arrived before any remote description was set; AnswerSdpObserver and
     * RemoteSdpObserver flush and clear this list.
     */
    List<IceCandidate> remoteIceCandidates = new ArrayList<>();
    SignalingChannel.SignalingCallback drainCallback = new
            DrainCandidatesCallback(this);
    SdpObserver localSdpObserver = new LocalSdpObserver(this);
    SdpObserver remoteSdpObserver = new RemoteSdpObserver(this);
    private PeerConnectionFactory factory;
    private MediaStream localStream;
    private AudioSource audioSource;
    private VideoCapturer capturer;
    private boolean hwAcceleration;
    private SdpObserver answerSdpObserver = new AnswerSdpObserver(this);
    private PeerConnection.Observer peerObserver = new PeerObserver(this);
    private VideoSource videoSource;
    private CallConfig config;

    @Override
    public void disconnect() {
        Log.d(tag, "disconnect");
        // Reset so that a later connection queues its local candidates again until its description
        // is sent.
        remoteIceReady = false;
        if (peerConnection != null) {
            // Detaching the stream leaves it intact, so a later createOffer or replyToOffer can
            // add it again; only dispose releases it.
            peerConnection.removeStream(localStream);
            peerConnection.dispose();
            peerConnection = null;
        }
    }

    @Override
    public void dispose() {
        // Each resource is released once and its field set to null, so calling dispose again does
        // nothing more. The factory goes last, after the stream, sources and capturer it created.
        if (localStream != null) {
            Log.d(tag, "Disposing Local Media Stream");
            localStream.dispose();
            localStream = null;
        }
        if (audioSource != null) {
            Log.d(tag, "Disposing Audio Source");
            audioSource.dispose();
            audioSource = null;
        }
        if (capturer != null) {
            Log.d(tag, "Disposing Video Capturer");
            capturer.dispose();
            capturer = null;
        }
        if (videoSource != null) {
            Log.d(tag, "Disposing Video Source");
            videoSource.dispose();
            videoSource = null;
        }
        if (factory != null) {
            Log.d(tag, "Disposing peer connection factory");
            factory.dispose();
            factory = null;
        }

    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Log.d(tag, "On Ice Candidate");
        // remote candidates are queued until the remote description is set
        if (peerConnection != null && peerConnection.getRemoteDescription() != null) {
            peerConnection.addIceCandidate(candidate);
        } else {
            remoteIceCandidates.add(candidate);
        }
    }

    private AudioTrack createAudioTrack() {
        // The ID is the current millisecond count with a fixed suffix appended; the source is kept
        // in a field so that dispose can release it.
        final String ID = System.currentTimeMillis() + "Kestrel-audio";
        final MediaConstraints audioConstraints = new MediaConstraints();
        audioSource = factory.createAudioSource(audioConstraints);
        final AudioTrack track = factory.createAudioTrack(ID,
                audioSource);
        track.setEnabled(true);
        return track;
    }

    /**
     * Used by createOffer, replyToOffer and RemoteSdpObserver. The mandatory flags ask to receive
     * both audio and video, even if the local stream has no video track.
     */
    final MediaConstraints createMediaConstraints() {
        final MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "OfferToReceiveAudio", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "OfferToReceiveVideo", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair(
                "DtlsSrtpKeyAgreement", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair(
                "RtpDataChannels", "true"));
        return mediaConstraints;
    }

    /**
     * Makes two passes over one device list. The first returns the first front-facing camera whose
     * capturer can be created, and the second the first other camera. So a back camera listed
     * ahead of a front camera is still passed over. Returns null when no device gives a capturer,
     * including an empty list.
     */
    private VideoCapturer findCamera() {
        // hwAcceleration is passed as the Camera1Enumerator capture-to-texture flag.
        Camera1Enumerator cameraEnumerator = new Camera1Enumerator(hwAcceleration);
        final String[] deviceNames = cameraEnumerator.getDeviceNames();
        Iterator deviceIterator;
        String deviceName;
        CameraVideoCapturer videoCapturer;
        // First, try to find front facing camera
        Log.d(tag, "Looking for front facing cameras.");
        deviceIterator = Arrays.asList(deviceNames).iterator();
        while (deviceIterator.hasNext()) {
            deviceName = (String) deviceIterator.next();
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                Log.d(tag, "Creating front facing camera capturer.");
                videoCapturer = cameraEnumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Front facing camera not found, try something else
        Log.d(tag, "Looking for other cameras.");
        deviceIterator = Arrays.asList(deviceNames).iterator();
        while (deviceIterator.hasNext()) {
            deviceName = (String) deviceIterator.next();
            if (!cameraEnumerator.isFrontFacing(deviceName)) {
                Log.d(tag, "Creating other camera capturer.");
                videoCapturer = cameraEnumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    private VideoTrack createVideoTrack() {
        // With no camera, no video source is made and null is returned, which createLocalStream
        // treats as audio only.
        capturer = findCamera();
        if (capturer != null) {
            videoSource = factory.createVideoSource(capturer);
            final String ID = System.currentTimeMillis() + "Kestrel-video";
            return factory.createVideoTrack(ID, videoSource);
        } else {
            return null;
        }
    }

    @Override
    public void replyToOffer(final String sdp) {
        Log.d(tag, "reply to offer");
        // The answering side sets this at once, so its local candidates go straight to the
        // listener and are never queued.
        this.remoteIceReady = true;
        final SessionDescription sdpRemote =
                new SessionDescription(SessionDescription.Type.OFFER, sdp);
        final MediaConstraints mediaConstraints = createMediaConstraints();
        // Drops candidates left from any earlier connection before the new one starts gathering.
        localIceCandidates.clear();
        peerConnection = factory.createPeerConnection(config.iceServers, mediaConstraints,
                peerObserver);
        peerConnection.addStream(localStream);
        // Applying the offer hands control to RemoteSdpObserver.onSetSuccess, which asks for the
        // answer.
        peerConnection.setRemoteDescription(remoteSdpObserver, sdpRemote);
    }

    @Override
    public void stopVideoCapture() {
        Log.d(tag, "Stop Video capture");
        if (capturer != null) {
            // An interrupt is only printed; the capturer is kept, so startVideoCapture can restart
            // it.
            try {
                capturer.stopCapture();
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init(final Context context, final SignalingChannel signalingChannel,
                     final boolean hwAcc) {
        signaling = signalingChannel;
        Log.d(tag, "Init video chat");
        hwAcceleration = hwAcc;
        // Process-wide setup; connect builds the factory only after this has run.
        PeerConnectionFactory.initializeAndroidGlobals(context.getApplicationContext(),
                hwAcceleration);
        PeerConnectionFactory.initializeFieldTrials("WebRTC-MediaCodecVideoEncoder-AutomaticResize/Enabled/");
    }

    @Override
    public void connect(final CallConfig callConfig) {
        Log.d(tag, "connect");
        // Stored for createLocalStream, startVideoCapture, createOffer and replyToOffer; connect
        // itself opens no network connection.
        this.config = callConfig;
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        factory = new PeerConnectionFactory(options);
    }

    @Override
    public void startVideoCapture() {
        Log.d(tag, "start video capture");
        // Uses the configured size and frame rate, for example 640x480 at the default 25 fps.
        // createLocalStream assigns the capturer only when useVideo is true.
        capturer.startCapture(config.localSize.x,
                config.localSize.y,
                config.frameRate);
    }

    @Override
    public MediaStream createLocalStream(final EglBase.Context eglContext) {
        Log.d(tag, "Create Local media Stream");
        // One EGL context serves as both the local and the remote context.
        if (hwAcceleration) {
            factory.setVideoHwAccelerationOptions(eglContext, eglContext);
        }
        MediaStream mediaStream;
        final String localMediaStreamLabel = System.currentTimeMillis() + "Kestrel-media";
        mediaStream = factory.createLocalMediaStream(localMediaStreamLabel);
        // Audio is always added, while video is added only when useVideo is true and a camera was
        // found.
        mediaStream.addTrack(createAudioTrack());
        if (config.useVideo) {
            VideoTrack track = createVideoTrack();
            if (track != null) {
                track.setEnabled(true);
                mediaStream.addTrack(track);
            }
        }
        localStream = mediaStream;
        return mediaStream;
    }

    @Override
    public void createOffer() {
        Log.d(tag, "create and send offer");
        final MediaConstraints mediaConstraints = createMediaConstraints();
        // Same setup as replyToOffer. Here LocalSdpObserver applies the created offer, sends it
        // through signaling, then drains the candidates.
        localIceCandidates.clear();
        peerConnection =
                factory.createPeerConnection(config.iceServers, mediaConstraints, peerObserver);
        peerConnection.addStream(localStream);
        peerConnection.createOffer(localSdpObserver, mediaConstraints);
    }

    @Override
    public void setListener(final MediaStreamListener streamListener) {
        listener = streamListener;
    }

    @Override
    public void setAnswer(final String sdp) {

        final SessionDescription sdpRemote =
                new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        Log.d(tag, "on Answer Session Description - " + sdpRemote.description);
        // Uses the peerConnection built by createOffer; AnswerSdpObserver then applies the queued
        // remote candidates.
        peerConnection.setRemoteDescription(answerSdpObserver, sdpRemote);
    }
}
