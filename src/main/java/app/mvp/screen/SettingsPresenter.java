/*
 * Presenter contract for SettingsView that can restore state from a Bundle.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BasePresenter;

public interface SettingsPresenter extends BasePresenter<SettingsView> {
    void restoreState(Bundle savedInstanceState);
}
