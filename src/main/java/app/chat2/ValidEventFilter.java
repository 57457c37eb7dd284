package app.chat2;

import f.b.e.i_2;

class ValidEventFilter implements i_2<VideoChatManager.IceCandidateData> {
    final VideoChatManager owner;

    ValidEventFilter(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(VideoChatManager.IceCandidateData iceCandidateData) throws Exception {
        return iceCandidateData != null && iceCandidateData.sdpMid != null;
    }
}
