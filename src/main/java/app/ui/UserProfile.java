package app.ui;

import java.util.Date;

import app.db.Gender;

/**
 * The signed-in user's profile as the screens show it: filled by ModelMapper from the socket
 * "profile" message or a profile reply, kept in preferences by UserProfileManager.
 */
public class UserProfile {
	public String userId;
	public String username;
	public String screenName;
	public String email;
	public String location;
	public String status;
	public String photoUrl;
	public String bio;
	public String city;
	public Gender gender;
	public Date birthDate;
	public int likes;
}
