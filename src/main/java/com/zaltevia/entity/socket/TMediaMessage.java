/*
 * Media chat message whose type starts as "photo". Of its object fields, only type, chatId and
 * createdAt lack @Optional, so Validator requires those three to be non-null.
 */
package com.zaltevia.entity.socket;

import com.zaltevia.entity.Optional;

import java.util.Date;

public class TMediaMessage {

	@Optional
	public long timeout;

	@Optional
	public boolean isMe;
	/**
	 * photoType takes one of these codes; TYPE_NO_MEDIA is -1, and the unset default of 0 matches
	 * none of them.
	 */
	public static final int TYPE_PHOTO_CAMERA = 1;
	public static final int TYPE_PHOTO_GALLERY = 2;
	public static final int TYPE_AUDIO = 3;
	public static final int TYPE_NO_MEDIA = -1;
	public static final int TYPE_VIDEO = 4;

	@Optional
	public int photoType;

	@Optional
	public String message;
	@Optional
	public 	Date deliveredAt;

	@Optional
	public Date seenAt;

	@Optional
	public String userId;

	@Optional
	public Date ts;


	@Optional
	public String photoId;

	public String type = "photo";

	public String chatId;

	@Optional
	public String tempId;

	@Optional
	public String messageId;

	public Date createdAt;


}
