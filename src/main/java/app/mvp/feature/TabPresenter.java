/*
 * Presenter contract for TabView that opens or selects a tab by its string id.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface TabPresenter extends BasePresenter<TabView> {
    void openTab(String id);

    void selectTab(String id);
}
