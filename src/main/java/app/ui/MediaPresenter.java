/*
 * Presenter contract for playback controls, volume changes and logout on a MediaView.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface MediaPresenter extends BasePresenter<MediaView> {
	void logout();

	void onPauseClicked();

	void onStopClicked();

	void onNextClicked();

	void onPrevClicked();

	void onVolumeChanged();
}
