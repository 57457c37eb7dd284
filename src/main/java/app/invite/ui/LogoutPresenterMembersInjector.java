/*
 * Finishes a LogoutPresenter after construction by handing PresenterInjector the
 * DirectVideoCallController provider via injectInteractor and then the scheduler provider via
 * injectRouter.
 */
package app.invite.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutPresenterMembersInjector implements MembersInjector<app.invite.ui.LogoutPresenter> {
	
	private final Provider<app.chat2.DirectVideoCallController> componentProvider;
	private final Provider<app.di.SchedulerProvider> settingsProvider;
	
	public static MembersInjector<app.invite.ui.LogoutPresenter> create(Provider<app.chat2.DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) {
		return new LogoutPresenterMembersInjector(provider, provider1);
	}
	
	public LogoutPresenterMembersInjector(Provider<app.chat2.DirectVideoCallController> provider, Provider<app.di.SchedulerProvider> provider1) {
		componentProvider = provider;
		settingsProvider = provider1;
	}
	
	@Override
	public void injectMembers(app.invite.ui.LogoutPresenter logoutpresenter) {
		// A null presenter throws NullPointerException before either injection call.
		if (logoutpresenter == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// Providers, not resolved values, are passed, leaving resolution to PresenterInjector; the
		// two calls run in this fixed order.
		app.feature.PresenterInjector.injectInteractor(logoutpresenter, componentProvider);
		app.feature.PresenterInjector.injectRouter(logoutpresenter, settingsProvider);
	}
}
