package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

class PeerErrorLogger implements f_2<Throwable> {
    final VideoChatManager owner;

    PeerErrorLogger(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.b(throwable);
    }
}
