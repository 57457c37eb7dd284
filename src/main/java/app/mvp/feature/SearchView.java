/*
 * View contract for search results: restore from a Bundle, and show a count, a single UserProfile
 * result, an index or the empty state.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.UserProfile;

public interface SearchView extends BaseView {
    void restoreSearch(Bundle savedInstanceState);

    void showSearchCount(int size);

    void showSearchResult(UserProfile userProfile);

    void setSearchIndex(int progressBarIndex);

    void showSearchEmpty();
}
