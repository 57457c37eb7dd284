/*
 * Team chat display data: two icon strings and one text string.
 */
package com.zaltevia.entity.chat;

public class TTeamChat {

	public String teamChatIconNormal;
	public String teamChatIconBigger;
	public String teamChatString;

}
