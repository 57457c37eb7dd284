// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): a peer connection
// that runs the signalling side for real (offer/answer SDP with a random session id, ICE
// credentials and fingerprint; the signalling state machine; local host candidates after the local
// description; remote streams read from the remote description; ICE CONNECTED once both
// descriptions are set). No media or network traffic flows. Callbacks run on the calling thread.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.CRC32;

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

        @Override
        public String toString() {
            return uri + " [" + username + ":" + password + "]";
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
    private static final String ICE_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    // Candidate type preferences (RFC 8445 5.1.2.1) and the local preference of the one interface.
    private static final int HOST_UDP_TYPE_PREFERENCE = 126;
    private static final int HOST_TCP_TYPE_PREFERENCE = 90;
    private static final int LOCAL_PREFERENCE = (127 << 8) | 30;

    private final List<IceServer> iceServers;
    private final MediaConstraints constraints;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Map<MediaStreamTrack, Long> ssrcs = new IdentityHashMap<>();

    // Per-connection identity written into every description it creates.
    private final String sessionId = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE);
    private long sessionVersion = 2;
    private final String iceUfrag = randomIceString(4);
    private final String icePwd = randomIceString(24);
    private final String fingerprint = randomFingerprint();
    private final String cname = randomIceString(16);
    private final String hostName = UUID.randomUUID() + ".local";

    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private boolean closed;

    PeerConnection(List<IceServer> iceServers, MediaConstraints constraints, Observer observer) {
        this.iceServers = iceServers == null ? Collections.<IceServer>emptyList() : new ArrayList<>(iceServers);
        this.constraints = constraints;
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addStream(MediaStream stream) {
        Objects.requireNonNull(stream, "stream");
        if (closed || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        observer.onRenegotiationNeeded();
        return true;
    }

    public void removeStream(MediaStream stream) {
        if (localStreams.remove(stream) && !closed) {
            observer.onRenegotiationNeeded();
        }
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints offerConstraints) {
        if (closed) {
            sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            return;
        }
        List<Sdp.Media> sections = new ArrayList<>();
        for (String kind : new String[]{Sdp.AUDIO, Sdp.VIDEO}) {
            List<Sdp.Track> tracks = localTracks(kind);
            boolean receive = offerConstraints != null && offerConstraints.isTrue(
                    Sdp.AUDIO.equals(kind) ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
            if (tracks.isEmpty() && !receive) {
                continue;
            }
            Sdp.Media media = newSection(kind, kind, "actpass");
            media.formats.addAll(Sdp.supportedFormats(kind));
            media.direction = direction(!tracks.isEmpty(), receive);
            media.tracks.addAll(tracks);
            sections.add(media);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                Sdp.write(sessionId, sessionVersion++, sections)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints answerConstraints) {
        if (closed) {
            sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed.");
            return;
        }
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer failed because remote_description is not an offer.");
            return;
        }
        Sdp.Parsed offer = Sdp.read(remoteDescription.description);
        List<Sdp.Media> sections = new ArrayList<>();
        for (Sdp.Media offered : offer.media) {
            Sdp.Media media = newSection(offered.kind, offered.mid, "active");
            List<String> common = Sdp.commonFormats(offered.kind, offered.formats);
            if (offered.rejected() || common.isEmpty()) {
                media.port = 0;
                media.formats.addAll(offered.formats);
            } else {
                List<Sdp.Track> tracks = offered.receives() ? localTracks(offered.kind) : new ArrayList<Sdp.Track>();
                media.formats.addAll(common);
                media.direction = direction(!tracks.isEmpty(), offered.sends());
                media.tracks.addAll(tracks);
            }
            sections.add(media);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                Sdp.write(sessionId, sessionVersion++, sections)));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        Sdp.Parsed parsed = checkDescription(sdpObserver, sdp, "local");
        if (parsed == null) {
            return;
        }
        SignalingState next = nextState(sdp.type, SignalingState.HAVE_LOCAL_OFFER, SignalingState.HAVE_REMOTE_OFFER);
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set local " + typeName(sdp) + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        localDescription = sdp;
        changeSignalingState(next);
        sdpObserver.onSetSuccess();
        gatherCandidates(parsed);
        connectWhenNegotiated();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        Sdp.Parsed parsed = checkDescription(sdpObserver, sdp, "remote");
        if (parsed == null) {
            return;
        }
        SignalingState next = nextState(sdp.type, SignalingState.HAVE_REMOTE_OFFER, SignalingState.HAVE_LOCAL_OFFER);
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set remote " + typeName(sdp) + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        remoteDescription = sdp;
        changeSignalingState(next);
        updateRemoteStreams(parsed);
        sdpObserver.onSetSuccess();
        connectWhenNegotiated();
    }

    /**
     * Stores a remote candidate for an m-line of the remote description. False when there is no
     * remote description yet, the connection is closed, or the candidate names no such m-line.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || candidate == null || remoteDescription == null || candidate.sdp == null
                || !candidate.sdp.replaceFirst("^a=", "").startsWith("candidate:")) {
            return false;
        }
        List<Sdp.Media> media = Sdp.read(remoteDescription.description).media;
        boolean known = candidate.sdpMLineIndex >= 0 && candidate.sdpMLineIndex < media.size();
        for (Sdp.Media section : media) {
            known |= section.mid.equals(candidate.sdpMid);
        }
        if (!known) {
            return false;
        }
        for (IceCandidate stored : remoteCandidates) {
            if (stored.sdp.equals(candidate.sdp) && Objects.equals(stored.sdpMid, candidate.sdpMid)) {
                return true;
            }
        }
        remoteCandidates.add(candidate);
        return true;
    }

    /** Closes the connection and disposes the local streams still added to it. */
    public void dispose() {
        if (!closed) {
            closed = true;
            changeSignalingState(SignalingState.CLOSED);
            changeIceConnectionState(IceConnectionState.CLOSED);
        }
        for (MediaStream stream : localStreams) {
            stream.dispose();
        }
        localStreams.clear();
        remoteStreams.clear();
        remoteCandidates.clear();
    }

    private Sdp.Parsed checkDescription(SdpObserver sdpObserver, SessionDescription sdp, String side) {
        if (closed) {
            sdpObserver.onSetFailure("Failed to set " + side + " sdp: PeerConnection is closed.");
            return null;
        }
        if (sdp == null || sdp.type == null) {
            sdpObserver.onSetFailure("Failed to set " + side + " sdp: SessionDescription is NULL.");
            return null;
        }
        try {
            return Sdp.read(sdp.description);
        } catch (IllegalArgumentException e) {
            sdpObserver.onSetFailure("Failed to set " + side + " " + typeName(sdp) + " sdp: " + e.getMessage());
            return null;
        }
    }

    /** The state after applying a description of the type, or null when it may not be applied now. */
    private SignalingState nextState(SessionDescription.Type type, SignalingState afterOffer,
                                     SignalingState answerNeeds) {
        if (type == SessionDescription.Type.OFFER) {
            return signalingState == SignalingState.STABLE || signalingState == afterOffer ? afterOffer : null;
        }
        return signalingState == answerNeeds ? SignalingState.STABLE : null;
    }

    private static String typeName(SessionDescription sdp) {
        return sdp.type.name().toLowerCase();
    }

    private Sdp.Media newSection(String kind, String mid, String setup) {
        Sdp.Media media = new Sdp.Media();
        media.kind = kind;
        media.mid = mid;
        media.setup = setup;
        media.iceUfrag = iceUfrag;
        media.icePwd = icePwd;
        media.fingerprint = fingerprint;
        media.cname = cname;
        return media;
    }

    private static String direction(boolean send, boolean receive) {
        return send && receive ? "sendrecv" : send ? "sendonly" : receive ? "recvonly" : "inactive";
    }

    /** The local tracks of one kind, each with the ssrc it keeps for this connection. */
    private List<Sdp.Track> localTracks(String kind) {
        List<Sdp.Track> tracks = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            List<? extends MediaStreamTrack> kindTracks = Sdp.AUDIO.equals(kind) ? stream.audioTracks : stream.videoTracks;
            for (MediaStreamTrack track : kindTracks) {
                Long ssrc = ssrcs.get(track);
                if (ssrc == null) {
                    ssrc = RANDOM.nextInt() & 0xffffffffL;
                    ssrcs.put(track, ssrc);
                }
                tracks.add(new Sdp.Track(stream.label(), track.id(), ssrc));
            }
        }
        return tracks;
    }

    /** Host candidates (UDP and TCP) for each accepted m-line, gathered once per connection. */
    private void gatherCandidates(Sdp.Parsed local) {
        if (iceGatheringState != IceGatheringState.NEW || closed) {
            return;
        }
        iceGatheringState = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(iceGatheringState);
        for (int index = 0; index < local.media.size(); index++) {
            Sdp.Media media = local.media.get(index);
            if (media.rejected()) {
                continue;
            }
            int port = 49152 + RANDOM.nextInt(16384);
            observer.onIceCandidate(new IceCandidate(media.mid, index, "candidate:" + foundation("udp") + " 1 udp "
                    + priority(HOST_UDP_TYPE_PREFERENCE) + " " + hostName + " " + port
                    + " typ host generation 0 ufrag " + iceUfrag + " network-id 1"));
            observer.onIceCandidate(new IceCandidate(media.mid, index, "candidate:" + foundation("tcp") + " 1 tcp "
                    + priority(HOST_TCP_TYPE_PREFERENCE) + " " + hostName + " 9"
                    + " typ host tcptype active generation 0 ufrag " + iceUfrag + " network-id 1"));
        }
        iceGatheringState = IceGatheringState.COMPLETE;
        observer.onIceGatheringChange(iceGatheringState);
    }

    private String foundation(String protocol) {
        CRC32 crc = new CRC32();
        crc.update(("host" + hostName + protocol).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Long.toString(crc.getValue());
    }

    private static long priority(int typePreference) {
        return ((long) typePreference << 24) + ((long) LOCAL_PREFERENCE << 8) + (256 - 1);
    }

    /** Adds the streams the remote side now sends and removes the ones it no longer sends. */
    private void updateRemoteStreams(Sdp.Parsed remote) {
        Map<String, MediaStream> current = new LinkedHashMap<>();
        List<MediaStream> added = new ArrayList<>();
        for (Sdp.Media media : remote.media) {
            if (!media.sends()) {
                continue;
            }
            List<Sdp.Track> tracks = media.tracks;
            if (tracks.isEmpty()) {
                // A sending section that names no stream goes into the "default" stream.
                tracks = Collections.singletonList(new Sdp.Track("default", "default" + media.kind.charAt(0) + "0", 0));
            }
            for (Sdp.Track track : tracks) {
                MediaStream stream = current.get(track.streamId);
                if (stream == null) {
                    stream = remoteStreams.get(track.streamId);
                    if (stream == null) {
                        stream = new MediaStream(track.streamId);
                        added.add(stream);
                    }
                    current.put(track.streamId, stream);
                }
                if (Sdp.AUDIO.equals(media.kind) && !hasTrack(stream.audioTracks, track.trackId)) {
                    stream.addTrack(new AudioTrack(track.trackId));
                } else if (Sdp.VIDEO.equals(media.kind) && !hasTrack(stream.videoTracks, track.trackId)) {
                    stream.addTrack(new VideoTrack(track.trackId));
                }
            }
        }
        List<MediaStream> removed = new ArrayList<>();
        for (Map.Entry<String, MediaStream> entry : remoteStreams.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                removed.add(entry.getValue());
            }
        }
        remoteStreams.clear();
        remoteStreams.putAll(current);
        for (MediaStream stream : removed) {
            observer.onRemoveStream(stream);
        }
        for (MediaStream stream : added) {
            observer.onAddStream(stream);
        }
    }

    private static boolean hasTrack(List<? extends MediaStreamTrack> tracks, String id) {
        for (MediaStreamTrack track : tracks) {
            if (track.id().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Once both descriptions are applied, ICE checks and connects (no network is involved). */
    private void connectWhenNegotiated() {
        if (closed || localDescription == null || remoteDescription == null
                || signalingState != SignalingState.STABLE || iceConnectionState != IceConnectionState.NEW) {
            return;
        }
        changeIceConnectionState(IceConnectionState.CHECKING);
        changeIceConnectionState(IceConnectionState.CONNECTED);
        observer.onIceConnectionReceivingChange(true);
    }

    private void changeSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void changeIceConnectionState(IceConnectionState state) {
        if (iceConnectionState != state) {
            iceConnectionState = state;
            observer.onIceConnectionChange(state);
        }
    }

    private static String randomIceString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(ICE_CHARS.charAt(RANDOM.nextInt(ICE_CHARS.length())));
        }
        return text.toString();
    }

    private static String randomFingerprint() {
        byte[] digest = new byte[32];
        RANDOM.nextBytes(digest);
        StringBuilder text = new StringBuilder();
        for (byte b : digest) {
            if (text.length() > 0) {
                text.append(':');
            }
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }
}
