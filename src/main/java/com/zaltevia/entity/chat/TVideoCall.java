/*
 * Video call signaling with session, chat and SDP; the two constants give the subtype values
 * request and answer.
 */
package com.zaltevia.entity.chat;

public class TVideoCall {

	public static final String SUBTYPE_REQUEST = "request";
	public static final String SUBTYPE_ANSWER = "answer";

	public String sessionId;
	public String chatId;
	public String sdp;
	public String subtype;
}
