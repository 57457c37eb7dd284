/*
 * View contract for showing playback states, errors and an email association prompt.
 */
package app.ui;

import app.mvp.BaseView;

public interface MediaView extends BaseView {
	void showPlaying();

	void showPaused();

	void showStopped();

	void showBuffering();

	void showError();

	void showEmailAssociation();
}
