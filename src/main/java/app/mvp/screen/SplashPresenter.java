/*
 * Presenter contract for SplashView: restore state, show and hide the splash, show a username,
 * show a retry, and answer three boolean checks for ready, empty and logged in.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface SplashPresenter extends BasePresenter<SplashView> {
    void restoreState(Bundle savedInstanceState);

    void showUsername(String username);

    void showSplash();

    boolean isReady();

    void hideSplash();

    boolean isEmpty();

    public boolean isLoggedIn();

    void showRetry();
}
