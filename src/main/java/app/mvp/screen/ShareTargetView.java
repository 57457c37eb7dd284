/*
 * View contract with a single call to show a share target by chat id.
 */
package app.mvp.screen;

import app.mvp.BaseView;

public interface ShareTargetView extends BaseView {
    void showTarget(String chatId);
}
