package app.chat.socket;

import app.net.ConnectionState;

import j.N;
import j.T;
import j.U;

import n.a.b_2;

class SocketListener extends U {

    final SocketConnection outer;

    SocketListener(SocketConnection _props) {
        super();
        outer = _props;

    }

    /**
     * CONNECTED is published before the outer.lifecycle.b() check, so subscribers can see
     * CONNECTED right before disconnect runs.
     */
    @Override
    public void a(T webSocket, N response) {
        super.a(webSocket, response);
        if (outer.connectSubscription != null && !outer.connectSubscription.a())
            outer.connectSubscription.dispose();
        outer.webSocket = webSocket;
        outer.state = ConnectionState.CONNECTED;
        outer.stateSubject.onNext(outer.state);

        if (!outer.lifecycle.b()) {
            outer.disconnect();

        }

        b_2.a("Socket Open");

    }

    @Override
    public void b(T webSocket, int code, String reason) {
        super.b(webSocket, code, reason);


    }

    /**
     * Unlike the close callback, this keeps outer.webSocket set and starts a reconnect.
     */
    @Override
    public void a(T webSocket, Throwable t, N response) {
        super.a(webSocket, t, response);
        b_2.a("Socket failed");
        b_2.c(t);
        outer.state = ConnectionState.DISCONNECTED;
        outer.stateSubject.onNext(outer.state);

        outer.startReconnect();

    }

    /**
     * A mismatched socket is only logged; its text is still forwarded.
     */
    @Override
    public void a(T webSocket, String text) {
        super.a(webSocket, text);
        validateSource(webSocket);
        b_2.a("On Socket message %s", text);
        outer.sendCommand(text);

    }


    private void validateSource(T webSocket) {
        if (webSocket != outer.webSocket) {
            b_2.b("Socket Mismatch - might be multiple sockets active");
        }
    }

    /**
     * Clears the socket and publishes DISCONNECTED without scheduling a reconnect.
     */
    @Override
    public void a(T webSocket, int code, String reason) {
        super.a(webSocket, code, reason);
        outer.webSocket = null;
        outer.state = ConnectionState.DISCONNECTED;
        outer.stateSubject.onNext(outer.state);

        b_2.a("Socket Closed code %d, reason %s", code, reason);
    }


}
