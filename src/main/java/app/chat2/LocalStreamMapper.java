package app.chat2;

import f.b.e.g_2;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;

/**
 * Keeps the created local stream on the peer and returns that same instance.
 */
class LocalStreamMapper implements g_2<EglBase.Context, MediaStream> {
    final VideoChatManager peer;

    LocalStreamMapper(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public MediaStream apply(EglBase.Context rootEglBase) throws Exception {
        peer.localStream = peer.webRtc.createLocalStream(rootEglBase);
        return peer.localStream;
    }
}
