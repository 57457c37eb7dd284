package app.chat.socket;

import n.a.b_2;

class ErrorLogger implements f.b.e.f_2<Throwable> {

    final SocketConnection outer;

    ErrorLogger(SocketConnection _props) {
        outer = _props;
    }

    /**
     * Only logs the error; the connection state is left unchanged.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.d(throwable);
    }
}
