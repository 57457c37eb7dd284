package app.mvp.feature;

import app.core.mvp.db.UserProfile;

/**
 * Pairs a profile with a selection flag that starts false.
 */
public class ItemHolder {
    public UserProfile item;
    public boolean selected;
}
