// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): writes and reads the
// SDP text of the stand-in PeerConnection: one m= section per kind, with the msid lines that name
// the stream and track each section sends.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

final class Sdp {
    static final String AUDIO = "audio";
    static final String VIDEO = "video";

    /** One track sent in a media section: its stream label and track id. */
    static final class Track {
        final String streamId;
        final String trackId;

        Track(String streamId, String trackId) {
            this.streamId = streamId;
            this.trackId = trackId;
        }
    }

    /** One m= section: its kind (also its mid) and the tracks it sends. */
    static final class Media {
        final String kind;
        final List<Track> tracks = new ArrayList<>();

        Media(String kind) {
            this.kind = kind;
        }
    }

    private Sdp() {
    }

    static String write(String sessionId, long sessionVersion, List<Media> sections) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " " + sessionVersion
                + " IN IP4 localhost\r\ns=-\r\nt=0 0\r\n");
        for (Media media : sections) {
            sdp.append("m=").append(media.kind).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(media.kind)
                    .append(media.tracks.isEmpty() ? "\r\na=recvonly\r\n" : "\r\na=sendrecv\r\n");
            for (Track track : media.tracks) {
                sdp.append("a=msid:").append(track.streamId).append(' ').append(track.trackId).append("\r\n");
            }
        }
        return sdp.toString();
    }

    /** Reads an SDP text; throws IllegalArgumentException when it is not one. */
    static List<Media> read(String text) {
        if (text == null || !text.startsWith("v=0")) {
            throw new IllegalArgumentException("Expect line: v=0");
        }
        List<Media> sections = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            if (line.startsWith("m=")) {
                sections.add(new Media(line.substring(2).split(" ")[0]));
            } else if (line.startsWith("a=msid:") && !sections.isEmpty()) {
                String[] msid = line.substring(7).split(" ");
                sections.get(sections.size() - 1).tracks.add(new Track(msid[0], msid[1]));
            }
        }
        return sections;
    }
}
