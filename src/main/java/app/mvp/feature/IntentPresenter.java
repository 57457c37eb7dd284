/*
 * Presenter contract for IntentView that receives an Android Intent to handle.
 */
package app.mvp.feature;

import android.content.Intent;

import app.mvp.BasePresenter;

public interface IntentPresenter extends BasePresenter<IntentView> {
    void handleIntent(Intent intent);
}
