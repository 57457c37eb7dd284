package app.chat2;

import f.b.e.g_2;

import org.webrtc.IceCandidate;

class IceCandidateMapper implements g_2<VideoChatManager.IceCandidateData, IceCandidate> {
    final VideoChatManager owner;

    IceCandidateMapper(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public IceCandidate apply(VideoChatManager.IceCandidateData iceCandidateData) throws Exception {
        return new IceCandidate(iceCandidateData.sdpMid, iceCandidateData.sdpMLineIndex, iceCandidateData.candidate);
    }
}
