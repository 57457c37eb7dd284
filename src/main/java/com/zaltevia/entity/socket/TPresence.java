/*
 * Online status flag for a given user id.
 */
package com.zaltevia.entity.socket;

public class TPresence {

	public boolean online;

	public String userId;

}
