/*
 * Direct video call message with session, chat, requester, answerer ids and a subtype.
 */
package com.zaltevia.entity.chat;

public class TDirectVideo {

	public String sessionId;
	public String chatId;
	public String requesterId;
	public String answererId;
	public String subtype;

}
