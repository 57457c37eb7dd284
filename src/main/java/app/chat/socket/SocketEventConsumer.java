/*
 * Forwards each foreground or background state from AppForegroundMonitor to
 * SocketConnection.onAppStateChanged unchanged.
 */
package app.chat.socket;

import app.chat2.AppForegroundMonitor;

class SocketEventConsumer implements io.reactivex.functions.Consumer<AppForegroundMonitor.AppState> {

    final SocketConnection outer;

    SocketEventConsumer(SocketConnection _props) {
        outer = _props;
    }

    @Override
    public void accept(AppForegroundMonitor.AppState state) throws Exception {
        outer.onAppStateChanged(state);
    }
}
