/*
 * BasePresenter bound to FeedView that adds no methods of its own.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface ProfileEditScreenPresenter extends BasePresenter<FeedView> {
}
