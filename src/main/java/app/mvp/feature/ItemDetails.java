/*
 * Mutable data holder for profile details. createdAt is a mutable Date, and the counts default to
 * 0.
 */
package app.mvp.feature;

import java.util.Date;

public class ItemDetails {
    public String name;
    public String phone;
    public String email;
    public Date createdAt;
    public String avatarUrl;
    public boolean verified;
    public int followers;
    public int following;
}
