package app.chat2;

import f.b.e.f_2;

/**
 * Nothing is done on completion.
 */
class PeerVoidConsumer implements f_2<Void> {
    final VideoChatManager peer;

    PeerVoidConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(Void aVoid) throws Exception {
    }
}
