/*
 * Completes a TabPositionPresenter after construction by passing the DirectVideoCallController
 * provider to PresenterInjector.injectInteractor and then the scheduler provider to injectRouter.
 */
package app.invite.ui;

import app.chat2.DirectVideoCallController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabPositionPresenterMembersInjector implements MembersInjector<app.invite.ui.TabPositionPresenter> {
	
	private final Provider<DirectVideoCallController> componentProvider;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	
	
	public static MembersInjector<TabPositionPresenter> create(Provider<DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1){
		return new TabPositionPresenterMembersInjector( provider, provider1);	
	}
	
	public TabPositionPresenterMembersInjector(Provider<DirectVideoCallController> provider,Provider<app.di.SchedulerProvider> provider1){
		componentProvider = provider;
		settingsProvider = provider1;
	}

	@Override
	public void injectMembers(TabPositionPresenter tabpositionpresenter) {
		// A null target throws NullPointerException before any provider is handed on.
		if (tabpositionpresenter == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// Providers are passed unresolved, so PresenterInjector decides when to call get on them;
		// the order stays interactor first, router second.
		app.feature.PresenterInjector.injectInteractor(tabpositionpresenter, componentProvider);
		app.feature.PresenterInjector.injectRouter(tabpositionpresenter, settingsProvider);
	}
	
}
