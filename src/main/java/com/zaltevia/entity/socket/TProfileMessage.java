/*
 * Profile reply with return code, names, location, about text, email, photo, birthdate and gender;
 * likes is zero until set.
 */
package com.zaltevia.entity.socket;

import java.util.Date;

public class TProfileMessage {

	public int returnCode;

	public String username;

	public String location;

	public int likes;

	public String userId;

	public String about;

	public String email;

	public String profilePhoto;

	public Date birthdate;

	public String gender;

	public String screenname;
}
