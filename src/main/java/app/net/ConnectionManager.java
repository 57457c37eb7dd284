/*
 * Contract for opening and closing a connection, sending commands or typed payloads, registering
 * value streams and observing connection state.
 */
package app.net;

import io.reactivex.Observable;

public interface ConnectionManager {
	void connect();

	void subscribe(ValueStream<?> element, String id);

	void disconnect();

	void sendCommand(String command);

	<T> void sendPayload(String command, T payload);

	Observable<ConnectionState> observeState();

}
