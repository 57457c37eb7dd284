package app.chat2;

import f.b.e.f_2;

import org.webrtc.IceCandidate;

class IceCandidateHandler implements f_2<IceCandidate> {
    final VideoChatManager owner;

    IceCandidateHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(IceCandidate iceCandidate) throws Exception {
        owner.webRtc.onIceCandidate(iceCandidate);
    }
}
