/*
 * Applies the SDP from each incoming video-call message as the remote answer on the owner's WebRTC
 * client.
 */
package app.chat2;

import com.zaltevia.entity.chat.TVideoCall;

import io.reactivex.functions.Consumer;

class SdpHandler implements Consumer<TVideoCall> {
    final VideoChatManager owner;

    SdpHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(TVideoCall videoCall) throws Exception {
        owner.webRtc.setAnswer(videoCall.sdp);
    }
}
