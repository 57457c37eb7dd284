/*
 * Converts the parsed ICE candidate data into an org.webrtc.IceCandidate, passing sdpMid,
 * sdpMLineIndex and the candidate string in the order its constructor takes them.
 */
package app.chat2;

import io.reactivex.functions.Function;

import org.webrtc.IceCandidate;

class IceCandidateMapper implements Function<VideoChatManager.IceCandidateData, IceCandidate> {
    final VideoChatManager owner;

    IceCandidateMapper(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public IceCandidate apply(VideoChatManager.IceCandidateData iceCandidateData) throws Exception {
        return new IceCandidate(iceCandidateData.sdpMid, iceCandidateData.sdpMLineIndex, iceCandidateData.candidate);
    }
}
