// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): writes and reads the
// SDP text of the stand-in PeerConnection (BUNDLE, ICE credentials, DTLS fingerprint, codecs, and
// the ssrc/msid lines that name each stream's tracks).
package org.webrtc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Sdp {
    static final String AUDIO = "audio";
    static final String VIDEO = "video";

    /** One track sent in a media section: its stream label, track id and ssrc. */
    static final class Track {
        final String streamId;
        final String trackId;
        final long ssrc;

        Track(String streamId, String trackId, long ssrc) {
            this.streamId = streamId;
            this.trackId = trackId;
            this.ssrc = ssrc;
        }
    }

    /** One m= section. */
    static final class Media {
        String kind;
        int port = 9;
        String mid;
        String direction = "sendrecv";
        String setup;
        String iceUfrag;
        String icePwd;
        String fingerprint;
        String cname;
        final List<String> formats = new ArrayList<>();
        final List<Track> tracks = new ArrayList<>();

        boolean rejected() {
            return port == 0;
        }

        boolean sends() {
            return !rejected() && ("sendrecv".equals(direction) || "sendonly".equals(direction));
        }

        boolean receives() {
            return !rejected() && ("sendrecv".equals(direction) || "recvonly".equals(direction));
        }
    }

    /** A read description: its session id and media sections in m-line order. */
    static final class Parsed {
        String sessionId;
        final List<Media> media = new ArrayList<>();
    }

    // Payload type -> attribute lines (without "a=") of each codec this engine offers, in order.
    private static final Map<String, String[]> AUDIO_CODECS = new LinkedHashMap<>();
    private static final Map<String, String[]> VIDEO_CODECS = new LinkedHashMap<>();

    static {
        AUDIO_CODECS.put("111", new String[]{"rtpmap:111 opus/48000/2", "rtcp-fb:111 transport-cc",
                "fmtp:111 minptime=10;useinbandfec=1"});
        AUDIO_CODECS.put("103", new String[]{"rtpmap:103 ISAC/16000"});
        AUDIO_CODECS.put("9", new String[]{"rtpmap:9 G722/8000"});
        AUDIO_CODECS.put("0", new String[]{"rtpmap:0 PCMU/8000"});
        AUDIO_CODECS.put("8", new String[]{"rtpmap:8 PCMA/8000"});
        AUDIO_CODECS.put("126", new String[]{"rtpmap:126 telephone-event/8000"});
        VIDEO_CODECS.put("96", videoCodec("96", "VP8/90000", null));
        VIDEO_CODECS.put("97", new String[]{"rtpmap:97 rtx/90000", "fmtp:97 apt=96"});
        VIDEO_CODECS.put("98", videoCodec("98", "VP9/90000", null));
        VIDEO_CODECS.put("99", new String[]{"rtpmap:99 rtx/90000", "fmtp:99 apt=98"});
        VIDEO_CODECS.put("100", videoCodec("100", "H264/90000",
                "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f"));
        VIDEO_CODECS.put("101", new String[]{"rtpmap:101 rtx/90000", "fmtp:101 apt=100"});
    }

    private static String[] videoCodec(String pt, String rtpmap, String fmtp) {
        List<String> lines = new ArrayList<>();
        lines.add("rtpmap:" + pt + " " + rtpmap);
        lines.add("rtcp-fb:" + pt + " goog-remb");
        lines.add("rtcp-fb:" + pt + " transport-cc");
        lines.add("rtcp-fb:" + pt + " ccm fir");
        lines.add("rtcp-fb:" + pt + " nack");
        lines.add("rtcp-fb:" + pt + " nack pli");
        if (fmtp != null) {
            lines.add("fmtp:" + pt + " " + fmtp);
        }
        return lines.toArray(new String[0]);
    }

    private Sdp() {
    }

    private static Map<String, String[]> codecs(String kind) {
        return AUDIO.equals(kind) ? AUDIO_CODECS : VIDEO.equals(kind) ? VIDEO_CODECS : null;
    }

    /** All payload types this engine has for the kind, in preference order. */
    static List<String> supportedFormats(String kind) {
        Map<String, String[]> table = codecs(kind);
        return table == null ? new ArrayList<String>() : new ArrayList<>(table.keySet());
    }

    /** The payload types of an offer that this engine also has, in the offer's order. */
    static List<String> commonFormats(String kind, List<String> offered) {
        List<String> common = new ArrayList<>();
        Map<String, String[]> table = codecs(kind);
        if (table != null) {
            for (String pt : offered) {
                if (table.containsKey(pt)) {
                    common.add(pt);
                }
            }
        }
        return common;
    }

    // "IN IP4 <address>" built from the platform's own loopback and wildcard addresses.
    private static String netAddress(InetAddress address) {
        return (address.getAddress().length == 4 ? "IN IP4 " : "IN IP6 ") + address.getHostAddress();
    }

    private static String wildcard() {
        try {
            return netAddress(InetAddress.getByAddress(new byte[4]));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    static String write(String sessionId, long sessionVersion, List<Media> sections) {
        String any = wildcard();
        StringBuilder sdp = new StringBuilder();
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + sessionVersion + " " + netAddress(InetAddress.getLoopbackAddress()));
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        List<String> labels = new ArrayList<>();
        for (Media media : sections) {
            if (!media.rejected()) {
                bundle.append(' ').append(media.mid);
            }
            for (Track track : media.tracks) {
                if (!labels.contains(track.streamId)) {
                    labels.add(track.streamId);
                }
            }
        }
        line(sdp, bundle.toString());
        StringBuilder wms = new StringBuilder("a=msid-semantic: WMS");
        for (String label : labels) {
            wms.append(' ').append(label);
        }
        line(sdp, wms.toString());
        for (Media media : sections) {
            StringBuilder m = new StringBuilder("m=" + media.kind + " " + media.port + " UDP/TLS/RTP/SAVPF");
            for (String pt : media.formats) {
                m.append(' ').append(pt);
            }
            line(sdp, m.toString());
            line(sdp, "c=" + any);
            if (media.rejected()) {
                line(sdp, "a=mid:" + media.mid);
                line(sdp, "a=inactive");
                continue;
            }
            line(sdp, "a=rtcp:9 " + any);
            line(sdp, "a=ice-ufrag:" + media.iceUfrag);
            line(sdp, "a=ice-pwd:" + media.icePwd);
            line(sdp, "a=ice-options:trickle");
            line(sdp, "a=fingerprint:sha-256 " + media.fingerprint);
            line(sdp, "a=setup:" + media.setup);
            line(sdp, "a=mid:" + media.mid);
            line(sdp, "a=" + media.direction);
            line(sdp, "a=rtcp-mux");
            if (VIDEO.equals(media.kind)) {
                line(sdp, "a=rtcp-rsize");
            }
            Map<String, String[]> table = codecs(media.kind);
            for (String pt : media.formats) {
                String[] attributes = table == null ? null : table.get(pt);
                if (attributes != null) {
                    for (String attribute : attributes) {
                        line(sdp, "a=" + attribute);
                    }
                }
            }
            for (Track track : media.tracks) {
                line(sdp, "a=ssrc:" + track.ssrc + " cname:" + media.cname);
                line(sdp, "a=ssrc:" + track.ssrc + " msid:" + track.streamId + " " + track.trackId);
                line(sdp, "a=ssrc:" + track.ssrc + " mslabel:" + track.streamId);
                line(sdp, "a=ssrc:" + track.ssrc + " label:" + track.trackId);
            }
        }
        return sdp.toString();
    }

    private static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }

    /**
     * Reads an SDP text; throws IllegalArgumentException with the reason when it is not a usable
     * description (no version or origin line, an accepted section without ICE credentials or
     * DTLS fingerprint).
     */
    static Parsed read(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("SessionDescription is NULL or empty.");
        }
        String[] lines = text.split("\r?\n");
        if (!"v=0".equals(lines[0].trim())) {
            throw new IllegalArgumentException("Expect line: v=0");
        }
        Parsed parsed = new Parsed();
        String sessionUfrag = null;
        String sessionPwd = null;
        String sessionFingerprint = null;
        Media media = null;
        Map<Long, String[]> ssrcMsid = new LinkedHashMap<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("o=")) {
                String[] origin = line.substring(2).split(" ");
                if (origin.length < 6) {
                    throw new IllegalArgumentException("Expect line: o=<username> <sess-id> <sess-version> <nettype> <addrtype> <address>");
                }
                parsed.sessionId = origin[1];
            } else if (line.startsWith("m=")) {
                flushTracks(media, ssrcMsid);
                String[] fields = line.substring(2).split(" ");
                if (fields.length < 3) {
                    throw new IllegalArgumentException("Expect line: m=<media> <port> <proto> <fmt> ...");
                }
                media = new Media();
                media.kind = fields[0];
                try {
                    media.port = Integer.parseInt(fields[1]);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Invalid port in line: " + line);
                }
                for (int i = 3; i < fields.length; i++) {
                    media.formats.add(fields[i]);
                }
                media.mid = String.valueOf(parsed.media.size());
                parsed.media.add(media);
            } else if (line.startsWith("a=ice-ufrag:")) {
                if (media == null) sessionUfrag = line.substring(12); else media.iceUfrag = line.substring(12);
            } else if (line.startsWith("a=ice-pwd:")) {
                if (media == null) sessionPwd = line.substring(10); else media.icePwd = line.substring(10);
            } else if (line.startsWith("a=fingerprint:")) {
                if (media == null) sessionFingerprint = line.substring(14); else media.fingerprint = line.substring(14);
            } else if (media != null && line.startsWith("a=mid:")) {
                media.mid = line.substring(6);
            } else if (media != null && line.startsWith("a=setup:")) {
                media.setup = line.substring(8);
            } else if (media != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                media.direction = line.substring(2);
            } else if (media != null && line.startsWith("a=msid:")) {
                String[] msid = line.substring(7).split(" ");
                media.tracks.add(new Track(msid[0], msid.length > 1 ? msid[1] : msid[0] + media.kind, 0));
            } else if (media != null && line.startsWith("a=ssrc:") && line.contains(" msid:")) {
                String[] ssrcAndValue = line.substring(7).split(" ", 2);
                String[] msid = ssrcAndValue[1].substring(5).split(" ");
                try {
                    ssrcMsid.put(Long.parseLong(ssrcAndValue[0]),
                            new String[]{msid[0], msid.length > 1 ? msid[1] : msid[0] + media.kind});
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Invalid ssrc in line: " + line);
                }
            }
        }
        flushTracks(media, ssrcMsid);
        if (parsed.sessionId == null) {
            throw new IllegalArgumentException("Expect line: o=");
        }
        for (Media section : parsed.media) {
            if (section.rejected()) {
                continue;
            }
            if (section.iceUfrag == null) section.iceUfrag = sessionUfrag;
            if (section.icePwd == null) section.icePwd = sessionPwd;
            if (section.fingerprint == null) section.fingerprint = sessionFingerprint;
            if (section.iceUfrag == null || section.icePwd == null) {
                throw new IllegalArgumentException("Failed to parse ICE credentials of m-section " + section.mid);
            }
            if (section.fingerprint == null) {
                throw new IllegalArgumentException("Called with SDP without DTLS fingerprint.");
            }
        }
        return parsed;
    }

    private static void flushTracks(Media media, Map<Long, String[]> ssrcMsid) {
        if (media != null) {
            for (Map.Entry<Long, String[]> entry : ssrcMsid.entrySet()) {
                media.tracks.add(new Track(entry.getValue()[0], entry.getValue()[1], entry.getKey()));
            }
        }
        ssrcMsid.clear();
    }
}
