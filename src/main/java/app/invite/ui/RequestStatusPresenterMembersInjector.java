/*
 * Completes a RequestStatusPresenter after construction: injectMembers rejects null with
 * NullPointerException, then passes the DirectVideoCallController provider to
 * PresenterInjector.injectInteractor and the scheduler provider to injectRouter, in that order.
 */
package app.invite.ui;

import app.chat2.DirectVideoCallController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestStatusPresenterMembersInjector implements MembersInjector<app.invite.ui.RequestStatusPresenter>{
	private final Provider<app.chat2.DirectVideoCallController> componentProvider;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	
	public static MembersInjector<RequestStatusPresenter> create(Provider<DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) {
		return new RequestStatusPresenterMembersInjector(provider, provider1);
	}
	
	/**
	 * Both providers are stored as given, so one injector can serve many injectMembers calls.
	 */
	public RequestStatusPresenterMembersInjector(Provider<app.chat2.DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) {
		componentProvider = provider;
		settingsProvider = provider1;
	}
	
	
	@Override
	public void injectMembers(app.invite.ui.RequestStatusPresenter requeststatuspresenter) {
		if(requeststatuspresenter == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}else {
			// The providers are passed as they are, so when they are resolved is up to
			// PresenterInjector.
			app.feature.PresenterInjector.injectInteractor(requeststatuspresenter, componentProvider);
			app.feature.PresenterInjector.injectRouter(requeststatuspresenter, settingsProvider);
			return;
		}
	}
}
