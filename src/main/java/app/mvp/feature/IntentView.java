/*
 * View contract for finishing the intent flow and for showing or hiding its error.
 */
package app.mvp.feature;

import app.mvp.BaseView;

public interface IntentView extends BaseView {
    void finishIntent();

    void hideIntentError();

    void showIntentError();
}
