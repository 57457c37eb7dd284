/*
 * Dagger factory for CoinsPresenter. Each get() reads the billing manager, scheduler provider and
 * analytics from their providers, builds the presenter with them, runs the members injector on it
 * and returns it. create() is a static wrapper around the constructor. The providers are read on
 * every call, so each get() builds a new presenter, and whether its dependencies are shared
 * depends on how those providers are scoped.
 */
package app.invite.ui;

import app.analytics.Analytics;
import app.chat2.BillingManager;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CoinsPresenterFactory implements Factory<CoinsPresenter> {
  private final MembersInjector<CoinsPresenter> membersInjector;

  private final Provider<BillingManager> routerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public CoinsPresenterFactory(
      MembersInjector<CoinsPresenter> membersInjector,
      Provider<BillingManager> routerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    this.membersInjector = membersInjector;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CoinsPresenter get() {
    // Constructor injection comes first; the members injector then fills the remaining members of
    // the built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CoinsPresenter(
            routerProvider.get(), schedulersProvider.get(), analyticsProvider.get()));
  }

  public static Factory<CoinsPresenter> create(
      MembersInjector<CoinsPresenter> membersInjector,
      Provider<BillingManager> routerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    return new CoinsPresenterFactory(
        membersInjector, routerProvider, schedulersProvider, analyticsProvider);
  }
}
