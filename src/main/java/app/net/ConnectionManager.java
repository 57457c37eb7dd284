package app.net;

import f.b.m_2;

/**
 * Every method returns void, so outcomes surface only through observeState().
 */
public interface ConnectionManager {
	void connect();

	void subscribe(ValueStream<?> element, String id);

	void disconnect();

	void sendCommand(String command);

	<T> void sendPayload(String command, T payload);

	m_2<ConnectionState> observeState();

}
