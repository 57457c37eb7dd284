/*
 * Plain user summary with a name, an email, an avatar URL and a verified flag.
 */
package app.ui;

public class UserInfo {
	public String name;
	public String email;
	public String avatarUrl;
	public boolean verified;
}
