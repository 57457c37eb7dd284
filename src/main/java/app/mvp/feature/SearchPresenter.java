/*
 * Presenter contract for SearchView: restore from a Bundle, show and hide search, submit, cancel
 * and clear it, and check whether a Bundle is searchable.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface SearchPresenter extends BasePresenter<SearchView> {
    void restoreState(Bundle savedInstanceState);

    void hideSearch();

    void showSearch();

    void submitSearch();

    void cancelSearch();

    boolean isSearchable(Bundle bundle);

    void clearSearch();
}
