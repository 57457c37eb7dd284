/*
 * Chat record: Validator requires chatId to be non-null, the @Optional fields may stay null, and
 * the two primitive flags always pass.
 */
package com.zaltevia.entity.socket;

import com.zaltevia.entity.Optional;

import java.util.Date;

public class TChat {

	public String chatId;

	public boolean isSpecial;
	
	public boolean shouldInitiate;

	@Optional
	public String queueId;

	@Optional
	public Date createdAt;

	@Optional
	public Date lastRead;

	@Optional
	public String status;

	@Optional
	public String tempId;

}
