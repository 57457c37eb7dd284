/*
 * Presenter contract for DetailView that can restore state from a Bundle.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface DetailPresenter extends BasePresenter<DetailView> {
    void restoreState(Bundle savedInstanceState);
}
