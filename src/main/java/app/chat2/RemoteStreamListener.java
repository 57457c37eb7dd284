/*
 * Forwards each remote media stream that WebRTC adds to remoteStreamSubject, but only while
 * VideoChatManager.chatId is set; streams that arrive while chatId is null are dropped.
 */
package app.chat2;

import app.webrtc.MediaStreamListener;

import org.webrtc.MediaStream;

class RemoteStreamListener implements MediaStreamListener {
    final VideoChatManager peer;

    RemoteStreamListener(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void onStreamAdded(MediaStream mediaStream) {
        if (peer.chatId != null) {
            peer.remoteStreamSubject.onNext(mediaStream);
        }
    }
}
