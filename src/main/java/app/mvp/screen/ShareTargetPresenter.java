/*
 * BasePresenter bound to ShareTargetView that adds no methods of its own.
 */
package app.mvp.screen;

import app.mvp.BasePresenter;

public interface ShareTargetPresenter extends BasePresenter<ShareTargetView> {
}
