// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a peer connection
// that runs the signalling side (offer and answer SDP naming the local streams' tracks, a host
// candidate per m-line after the local description, remote streams read from the remote
// description, ICE CONNECTED once both descriptions are set). No media or network traffic flows.
// Callbacks run on the calling thread.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs signalling synchronously on the calling thread, unlike WebRTC, which delivers SdpObserver
 * and Observer callbacks from its own signalling thread. Offers and answers are built from the
 * added local streams' tracks, and each set description emits one host candidate per section. The
 * first time both descriptions are set, it reports CHECKING then CONNECTED. onSignalingChange and
 * onIceGatheringChange are never called here.
 */
public class PeerConnection {

    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_REMOTE_OFFER,
        CLOSED
    }

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    public enum IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    // Per-connection identity written into every description and candidate it makes.
    private final String sessionId = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE);
    private long sessionVersion = 2;
    private final String hostName = UUID.randomUUID() + ".local";

    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean connected;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    /** Offers audio and video, each section sending the local tracks of its kind. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints offerConstraints) {
        // offerConstraints is ignored, unlike WebRTC, which applies them; the offer always has one
        // audio and one video section.
        List<Sdp.Media> sections = new ArrayList<>();
        sections.add(localSection(Sdp.AUDIO));
        sections.add(localSection(Sdp.VIDEO));
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                Sdp.write(sessionId, sessionVersion++, sections)));
    }

    /** Answers each section of the remote offer with the local tracks of its kind. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints answerConstraints) {
        List<Sdp.Media> sections = new ArrayList<>();
        for (Sdp.Media offered : Sdp.read(remoteDescription.description)) {
            sections.add(localSection(offered.kind));
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                Sdp.write(sessionId, sessionVersion++, sections)));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        List<Sdp.Media> sections = read(sdpObserver, sdp, "local");
        if (sections == null) {
            return;
        }
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        for (int index = 0; index < sections.size(); index++) {
            observer.onIceCandidate(new IceCandidate(sections.get(index).kind, index, "candidate:1 1 udp 2122260223 "
                    + hostName + " " + (49152 + RANDOM.nextInt(16384)) + " typ host"));
        }
        connectWhenNegotiated();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        List<Sdp.Media> sections = read(sdpObserver, sdp, "remote");
        if (sections == null) {
            return;
        }
        remoteDescription = sdp;
        Map<String, MediaStream> streams = new LinkedHashMap<>();
        for (Sdp.Media media : sections) {
            for (Sdp.Track track : media.tracks) {
                MediaStream stream = streams.computeIfAbsent(track.streamId, MediaStream::new);
                if (Sdp.AUDIO.equals(media.kind)) {
                    stream.addTrack(new AudioTrack(track.trackId));
                } else {
                    stream.addTrack(new VideoTrack(track.trackId));
                }
            }
        }
        for (MediaStream stream : streams.values()) {
            observer.onAddStream(stream);
        }
        sdpObserver.onSetSuccess();
        connectWhenNegotiated();
    }

    /** Takes a remote candidate once there is a remote description. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate is ignored in this stub; WebRTC applies it to the connection.
        return remoteDescription != null;
    }

    public void dispose() {
        localStreams.clear();
    }

    private List<Sdp.Media> read(SdpObserver sdpObserver, SessionDescription sdp, String side) {
        try {
            return Sdp.read(sdp.description);
        } catch (IllegalArgumentException e) {
            sdpObserver.onSetFailure("Failed to set " + side + " sdp: " + e.getMessage());
            return null;
        }
    }

    private Sdp.Media localSection(String kind) {
        Sdp.Media media = new Sdp.Media(kind);
        for (MediaStream stream : localStreams) {
            for (MediaStreamTrack track : Sdp.AUDIO.equals(kind) ? stream.audioTracks : stream.videoTracks) {
                media.tracks.add(new Sdp.Track(stream.label(), track.id()));
            }
        }
        return media;
    }

    /** Once both descriptions are applied, ICE checks and connects (no network is involved). */
    private void connectWhenNegotiated() {
        if (!connected && localDescription != null && remoteDescription != null) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }
}
