package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Only reports the error; peer state is left as it was.
 */
class PeerErrorConsumer implements f_2<Throwable> {
    final VideoChatManager peer;

    PeerErrorConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
    }
}
