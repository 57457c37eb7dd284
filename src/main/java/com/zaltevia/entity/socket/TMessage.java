/*
 * Text chat message whose type starts as "message"; Validator requires every field except tempId
 * to be non-null.
 */
package com.zaltevia.entity.socket;

import com.zaltevia.entity.Optional;

import java.util.Date;

public class TMessage {

	public String type = "message";

	public String message;

	public String chatId;

	public String messageId;

	@Optional
	public String tempId;

	public String userId;

	public Date createdAt;
}
