/*
 * Login result: user profile, new-account flag, chat reference, login token, user id and return
 * code.
 */
package com.zaltevia.entity;

import com.zaltevia.entity.socket.TUser;

public class LoginResponse {

	public TUser profile;
	public boolean newAccount;
	public TMelonChat melonChat;

	public String loginToken;
	public int returnCode;

	public String userId;
}
