/*
 * Creates the local WebRTC media stream from an EGL context, stores it in
 * VideoChatManager.localStream and returns that same stream downstream.
 */
package app.chat2;

import io.reactivex.functions.Function;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;

class LocalStreamMapper implements Function<EglBase.Context, MediaStream> {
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
