/*
 * Handles OkHttp WebSocket callbacks for SocketConnection and updates its shared webSocket, state
 * and stateSubject fields. An open socket ends the pending connect subscription and becomes the
 * current socket. A failure marks the connection DISCONNECTED and calls startReconnect, while a
 * closing socket clears webSocket without a retry. Each text frame is passed to sendCommand.
 */
package app.chat.socket;

import app.net.ConnectionState;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

class SocketListener extends WebSocketListener {

    final SocketConnection outer;

    SocketListener(SocketConnection _props) {
        super();
        outer = _props;

    }

    /**
     * CONNECTED is published before the outer.lifecycle.isInForeground() check, so subscribers can see
     * CONNECTED right before disconnect runs.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Ends the pending connect subscription so that no further scheduled connect attempt fires
        // while this socket is open.
        if (outer.connectSubscription != null && !outer.connectSubscription.isDisposed())
            outer.connectSubscription.dispose();
        outer.webSocket = webSocket;
        outer.state = ConnectionState.CONNECTED;
        outer.stateSubject.onNext(outer.state);

        if (!outer.lifecycle.isInForeground()) {
            outer.disconnect();

        }

        Timber.d("Socket Open");

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);


    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Timber.d("Socket failed");
        Timber.e(t);
        // A failure is the only callback here that starts a reconnect. onClosing marks the
        // connection DISCONNECTED but does not retry.
        outer.state = ConnectionState.DISCONNECTED;
        outer.stateSubject.onNext(outer.state);

        outer.startReconnect();

    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // A frame from a socket that is not the current one is only logged and is still passed on
        // to sendCommand.
        validateSource(webSocket);
        Timber.d("On Socket message %s", text);
        outer.sendCommand(text);

    }


    private void validateSource(WebSocket webSocket) {
        if (webSocket != outer.webSocket) {
            Timber.w("Socket Mismatch - might be multiple sockets active");
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Clears the socket reference before publishing DISCONNECTED, so subscribers reacting to
        // the state no longer see the old socket.
        outer.webSocket = null;
        outer.state = ConnectionState.DISCONNECTED;
        outer.stateSubject.onNext(outer.state);

        Timber.d("Socket Closed code %d, reason %s", code, reason);
    }


}
