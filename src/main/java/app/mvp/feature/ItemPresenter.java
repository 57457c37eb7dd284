/*
 * Generic presenter contract for any ItemView subtype. It covers loading, clearing and refreshing
 * the list, and adding, removing or updating a single UserProfile.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;
import app.db.UserProfile;

public interface ItemPresenter<T extends ItemView> extends BasePresenter<T> {
    void loadItems();

    void clearItems();

    void refreshItems();

    void addItem(UserProfile userProfile);

    void removeItem(UserProfile userProfile);

    void updateItem(UserProfile userProfile);
}
