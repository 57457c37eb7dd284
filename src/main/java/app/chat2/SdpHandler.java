package app.chat2;

import com.zaltevia.entity.chat.TVideoCall;

import f.b.e.f_2;

class SdpHandler implements f_2<TVideoCall> {
    final VideoChatManager owner;

    SdpHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(TVideoCall videoCall) throws Exception {
        owner.webRtc.setAnswer(videoCall.sdp);
    }
}
