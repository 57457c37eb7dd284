/*
 * User profile as sent over the socket: a flag for whether this user liked the other, like count,
 * identity, contact, photo, birthdate and locale strings.
 */
package com.zaltevia.entity.socket;

import java.util.Date;

public class TUser {

    public boolean likedOtherUser;
	public int likes;

	public String about;

	public String location;

	public String userId;

	public String type;

	public String screenname;

	public String username;

	public String email;

	public String gender;

	public Date birthdate;

	public String profilePhoto;

	public String profilePhotoIcon;

	public String countryCode;

	public String language;
}
