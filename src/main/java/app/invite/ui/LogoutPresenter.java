/*
 * Runs logout for a MediaView: logout shows a non-cancelable progress dialog, signs out through
 * UserProfileManager with the Facebook client, clears pending temp ids in ChatRepository, then
 * resets the view.
 */
package app.invite.ui;

import com.belvorix.android.facebook.Facebook;

import app.chat2.ChatRepository;
import app.chat2.UserProfileManager;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.ui.MediaPresenter;
import app.ui.MediaView;

public class LogoutPresenter extends RxPresenter<MediaView> implements MediaPresenter{

	private app.di.SchedulerProvider settings;
	private UserProfileManager service;
	private final ChatRepository sessionCleaner;
	private final Facebook facebook;
	
	public LogoutPresenter(UserProfileManager userprofilemanager2, Facebook facebook2, app.di.SchedulerProvider provider, ChatRepository chatRepository) {
		facebook = facebook2;
		service = userprofilemanager2;
		settings = provider;
		sessionCleaner = chatRepository;
	}
	
	/**
	 * Null-checks the view, so it may run after detach; it hides the dialog and shows the stopped
	 * state.
	 */
	private void resetView() {
		if(getView() != null) {
			getView().hideDialog();
			getView().showStopped();
		}	
	}
    
	@Override
	public void logout() {
		// Needs an attached view, since showDialog is called without a null check.
		app.mvp.DialogModel dialog2 =  new app.mvp.DialogModel(app.mvp.DialogModel.Kind.PROGRESS, StringResources.logging_you_out);
		// With cancelable false the dialog stays up until resetView hides it.
		dialog2.cancelable = false;
		getView().showDialog(dialog2);
		service.logout(facebook);
		sessionCleaner.clearPendingTempIds();
		resetView();
	}
	@Override
	public void onNextClicked() {
		// These media handlers each map straight to a single view call.
		getView().showPaused();
	}
	@Override
	public void onPauseClicked(){
		getView().showError();
		
	}
	@Override
	public void onPrevClicked() {
		getView().showBuffering();
	}
	@Override
	public void onStopClicked() {
		getView().showEmailAssociation();
	}
	@Override
	public void onVolumeChanged() {
		getView().showPlaying();
	}
	
	@Override
	public void detachView(){
		super.detachView();
	}
	
	@Override
	public void attachView(MediaView mediaview) {
		super.attachView(mediaview);
	}
	
}
