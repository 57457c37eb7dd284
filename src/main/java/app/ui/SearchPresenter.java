/*
 * Presenter contract for search, covering view creation, state restore, filter toggling, the
 * active-state query and submission.
 */
package app.ui;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface SearchPresenter extends BasePresenter<SearchView> {
	void onViewCreated();

	void onRestoreState(Bundle savedInstanceState);

	void onFilterToggled(boolean active);

	boolean isSearchActive();

	void onSearchSubmitted();
}
