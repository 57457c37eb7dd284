/*
 * Supplies RegionPreferencesPresenter with four dependencies held as providers. Each get reads all
 * four providers again, so the factory holds no presenter between calls, and any sharing of the
 * managers is left to the providers.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new RegionPreferencesPresenter from the announcement config,
 * schedulers, billing state and analytics, then runs members injection on it.
 */
public final class RegionPreferencesPresenterFactory implements Factory<RegionPreferencesPresenter> {
  /**
   * Used in get after construction, never in the constructor here.
   */
  private final MembersInjector<RegionPreferencesPresenter> membersInjector;

  private final Provider<PopupManager> announcementManager;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * BillingManager provider, passed third to the presenter's constructor, after the scheduler
   * provider.
   */
  private final Provider<BillingManager> coinManager;

  private final Provider<Analytics> analytics;

  public RegionPreferencesPresenterFactory(
      MembersInjector<RegionPreferencesPresenter> membersInjector,
      Provider<PopupManager> announcementManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BillingManager> coinManager,
      Provider<Analytics> analytics) {
    this.membersInjector = membersInjector;
    this.announcementManager = announcementManager;
    this.schedulerProvider = schedulerProvider;
    this.coinManager = coinManager;
    this.analytics = analytics;
  }

  /**
   * Passes the five arguments to the constructor unchanged, injector first.
   */
  public static Factory<RegionPreferencesPresenter> create(
      MembersInjector<RegionPreferencesPresenter> membersInjector,
      Provider<PopupManager> announcementManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BillingManager> coinManager,
      Provider<Analytics> analytics) {
    return new RegionPreferencesPresenterFactory(
        membersInjector, announcementManager, schedulerProvider, coinManager, analytics);
  }

  @Override
  public RegionPreferencesPresenter get() {
    // The constructor runs first with all four values; injectMembers then works on the finished
    // presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegionPreferencesPresenter(
            announcementManager.get(),
            schedulerProvider.get(),
            coinManager.get(),
            analytics.get()));
  }
}
