package app.chat.socket;

import n.a.b_2;

class ReconnectConsumer implements f.b.e.f_2<Long> {
    final SocketConnection outer;

    ReconnectConsumer(SocketConnection _props) {
        outer = _props;
    }

    /**
     * Logs the received value, then calls connect.
     */
    @Override
    public void accept(Long aLong) throws Exception {
        b_2.a("reconnecting after %d", aLong);
        outer.connect();
    }
}
