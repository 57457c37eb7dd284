/*
 * Disconnect event with queue and chat ids, an isMe flag and a timestamp.
 */
package com.zaltevia.entity.socket;

import java.util.Date;

public class TDisconnect {

	public String queueId;

	public String chatId;

	public boolean isMe;

	public Date ts;


}
