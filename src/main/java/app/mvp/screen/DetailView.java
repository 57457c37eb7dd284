/*
 * View contract that shows details as key, label and description strings.
 */
package app.mvp.screen;

import app.mvp.BaseView;

public interface DetailView extends BaseView {
    void showDetails(String key, String label, String description);
}
