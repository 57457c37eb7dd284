package app.chat2;

import app.dto.SessionInfo;

import f.b.e.f_2;

class PeerEventHandler implements f_2<SessionInfo> {
    final VideoChatManager owner;

    PeerEventHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(SessionInfo sessionInfo) throws Exception {
        owner.onPendingSignal(sessionInfo);
    }
}
