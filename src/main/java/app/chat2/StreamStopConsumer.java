/*
 * Stops video capture on the RTC client only when the started flag is set, then clears the flag,
 * so repeated calls stop capture at most once.
 */
package app.chat2;

import app.webrtc.RtcClient;

import io.reactivex.functions.Consumer;

class StreamStopConsumer implements Consumer<RtcClient> {
    final VideoChatManager peer;

    StreamStopConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(RtcClient rtcClient) throws Exception {
        if (peer.started) {
            rtcClient.stopVideoCapture();
            peer.started = false;
        }
    }
}
