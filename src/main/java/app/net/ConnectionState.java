/*
 * The three connection lifecycle states that ConnectionManager.observeState emits.
 */
package app.net;

public enum ConnectionState {
	CONNECTING, CONNECTED, DISCONNECTED
}
