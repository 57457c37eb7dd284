/*
 * IOException that carries an integer HTTP response code. The one-argument constructor leaves the
 * exception message null.
 */
package app.net;

import java.io.IOException;

public class HttpStatusException extends IOException {

	private final int responseCode;

	public HttpStatusException(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public HttpStatusException(int responseCode, String message) {
		super(message);
		this.responseCode = responseCode;
	}

}
