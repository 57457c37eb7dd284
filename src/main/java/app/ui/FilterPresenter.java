/*
 * Presenter contract for a FilterView, whose only callback of its own signals a filter change.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface FilterPresenter extends BasePresenter<FilterView> {
	void onFilterChanged();

}
