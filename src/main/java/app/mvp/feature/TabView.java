/*
 * View contract for tabs: restore from a Bundle, enable them, show or hide them, and fill them
 * from ItemDetails with a DetailsCallback.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;

import java.util.List;

public interface TabView extends BaseView {
    void restoreState(Bundle savedInstanceState);

    void setTabsEnabled(boolean b);

    void setTabsVisible(boolean b);

    void showTabs(List<ItemDetails> details, DetailsCallback detailsCallback);
}
