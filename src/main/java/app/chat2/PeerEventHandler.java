/*
 * Passes each peer session event to the owner's onPendingSignal handler.
 */
package app.chat2;

import app.dto.SessionInfo;

import io.reactivex.functions.Consumer;

class PeerEventHandler implements Consumer<SessionInfo> {
    final VideoChatManager owner;

    PeerEventHandler(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(SessionInfo sessionInfo) throws Exception {
        owner.onPendingSignal(sessionInfo);
    }
}
