/*
 * A list of featured users together with a cursor for the next page.
 */
package com.zaltevia.entity;

import com.zaltevia.entity.socket.TUser;

import java.util.List;

public class TFeaturedUsers {

	public List<TUser> user;

	public TCursor cursor;

}
