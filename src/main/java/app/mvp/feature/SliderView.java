/*
 * View contract with calls to show and hide the slider.
 */
package app.mvp.feature;

import app.mvp.BaseView;

public interface SliderView extends BaseView {
    void showSlider();

    void hideSlider();
}
