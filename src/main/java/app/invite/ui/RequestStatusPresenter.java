/*
 * Binds a GalleryView to two live streams: attachView subscribes to the user profile stream and
 * the billing state stream, both delivered on the single scheduler, and detachView disposes
 * whichever subscriptions are still live. Profile updates reach the view through showResult, state
 * updates through StatusUpdateConsumer, and the remaining handlers each map to one view method.
 */
package app.invite.ui;

import app.chat2.BillingManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.ui.GalleryPresenter;
import app.ui.GalleryView;
import app.ui.UserProfile;

import io.reactivex.disposables.Disposable;

public class RequestStatusPresenter extends RxPresenter<GalleryView> implements GalleryPresenter{
	private BillingManager repository;
	private Disposable statusDisposable;
	private Disposable listDisposable;
	private final SchedulerProvider schedulers;
	private UserProfileManager service;
	
	public RequestStatusPresenter(UserProfileManager userprofilemanager, SchedulerProvider provider, BillingManager repository) {
		service = userprofilemanager;
		schedulers = provider;
		this.repository = repository;
	}
	
	@Override
	public void detachView() {
		super.detachView();
		// Null checks cover a detach without a prior attach, when neither subscription exists.
		if(statusDisposable != null) {
			if(!statusDisposable.isDisposed()) {
				statusDisposable.dispose();
			}
		}
		if(listDisposable != null && !listDisposable.isDisposed()) {
			listDisposable.dispose();
		}
	}
	
	@Override
	public void onPhotoTapped() {
		getView().showGrid();
	}
	
	/**
	 * Replaces listDisposable on each call, so the field holds only the latest subscription.
	 */
	void loadList() {
		listDisposable = repository.observeState().observeOn(schedulers.singleScheduler()).subscribe(new StatusUpdateConsumer(this));
	}
	

	
	@Override
	public void onLoadMore() {
		getView().showEmpty();
	}
	
	void loadStatus() {
		statusDisposable = service.observeProfile().observeOn(schedulers.singleScheduler()).subscribe(new ResultUpdateConsumer(this));
	}
	
	@Override
	public void onRefresh() {
		getView().showList();
	}
	
	@Override
	public void attachView(GalleryView galleryView) {
		super.attachView(galleryView);
		loadStatus();
		loadList();
	}
    
    
	final void showResult(UserProfile session) {
		getView().setMessages(session);
		return;
	}

	
}
