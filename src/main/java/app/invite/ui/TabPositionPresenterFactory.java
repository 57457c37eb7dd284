/*
 * Supplies TabPositionPresenter instances for dependency injection: get builds a new presenter
 * with its no-argument constructor and returns it after the stored members injector has run, so
 * every call yields a separate, injected instance.
 */
package app.invite.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TabPositionPresenterFactory implements Factory<TabPositionPresenter> {
	
	private final MembersInjector<app.invite.ui.TabPositionPresenter> membersInjector;
	
	
	public static Factory<app.invite.ui.TabPositionPresenter> create(MembersInjector<app.invite.ui.TabPositionPresenter> membersinjector){
		return new TabPositionPresenterFactory(membersinjector);
	}
	
	public TabPositionPresenterFactory(MembersInjector<app.invite.ui.TabPositionPresenter> memberinjector){
		membersInjector = memberinjector;
	}
	
	@Override
	public app.invite.ui.TabPositionPresenter get() {
		MembersInjector<TabPositionPresenter> memberinjector = membersInjector;
		TabPositionPresenter x = new TabPositionPresenter();
		// The result is the reference MembersInjectors returns, cast back.
		return (TabPositionPresenter)MembersInjectors.injectMembers(memberinjector, x);
	}
}
