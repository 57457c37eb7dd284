/*
 * Photo message reply: temporary id, chat, message and user ids, and creation time.
 */
package com.zaltevia.entity;

import java.util.Date;

public class TPhotoMessageResponse {

	public String tempId;

	public String chatId;

	public String messageId;

	public String userId;

	public Date createdAt;

}
