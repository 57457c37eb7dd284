/*
 * Presenter contract for SliderView that sets a float progress or resets it.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface SliderPresenter extends BasePresenter<SliderView> {
    void setProgress(float progress);

    void resetProgress();
}
