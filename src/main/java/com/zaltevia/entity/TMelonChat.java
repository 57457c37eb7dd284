/*
 * Wraps a single chat id, referenced from the login response.
 */
package com.zaltevia.entity;

public class TMelonChat {
	public String chatId;

}
