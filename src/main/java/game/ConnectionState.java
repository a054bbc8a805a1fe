/*
 * Enumerates four connection states as constants, with no fields or methods.
 */
package game;

public enum ConnectionState {
	TO_CONNECT,
	CONNECTING,
	CONNECTED,
	FAILED,
}
