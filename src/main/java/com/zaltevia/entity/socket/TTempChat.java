/*
 * Temporary chat: the participating users and the chat record.
 */
package com.zaltevia.entity.socket;

import java.util.List;

public class TTempChat {

	public List<TUser> users;

	public TChat chat;

}
