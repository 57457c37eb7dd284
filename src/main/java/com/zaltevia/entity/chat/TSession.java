/*
 * Holds a single session id string and nothing else.
 */
package com.zaltevia.entity.chat;

public class TSession {
	public String sessionId;

}
