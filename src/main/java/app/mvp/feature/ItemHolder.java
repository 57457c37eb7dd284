/*
 * Pairs a UserProfile with a selected flag that starts false.
 */
package app.mvp.feature;

import app.db.UserProfile;

public class ItemHolder {
    public UserProfile item;
    public boolean selected;
}
