/*
 * Carries one ICE candidate string for a given session and chat.
 */
package com.zaltevia.entity.chat;

public class TTrickleIce {

	public String sessionId;
	public String chatId;
	public String iceCandidate;
}
