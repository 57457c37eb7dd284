/*
 * Ends a video call, identified by session id and chat id.
 */
package com.zaltevia.entity.chat;

public class TEndVideoCall {
	public String sessionId;
	public String chatId;

}
