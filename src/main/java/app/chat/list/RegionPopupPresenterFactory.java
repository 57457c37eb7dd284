/*
 * Supplies RegionPopupPresenter with the popup manager and billing manager, both read from their
 * providers on every get, so the factory keeps no presenter or manager between calls.
 */
package app.chat.list;

import app.chat2.BillingManager;
import app.chat2.PopupManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new RegionPopupPresenter, then runs members injection on it.
 */
public final class RegionPopupPresenterFactory implements Factory<RegionPopupPresenter> {
  private final MembersInjector<RegionPopupPresenter> membersInjector;

  private final Provider<PopupManager> announcementManager;

  private final Provider<BillingManager> billingManager;

  public RegionPopupPresenterFactory(
      MembersInjector<RegionPopupPresenter> membersInjector,
      Provider<PopupManager> announcementManager,
      Provider<BillingManager> billingManager) {
    this.membersInjector = membersInjector;
    this.announcementManager = announcementManager;
    this.billingManager = billingManager;
  }

  /**
   * Passes its three arguments to the constructor unchanged.
   */
  public static Factory<RegionPopupPresenter> create(
      MembersInjector<RegionPopupPresenter> membersInjector,
      Provider<PopupManager> announcementManager,
      Provider<BillingManager> billingManager) {
    return new RegionPopupPresenterFactory(membersInjector, announcementManager, billingManager);
  }

  @Override
  public RegionPopupPresenter get() {
    // Argument order follows RegionPopupPresenter's constructor: announcement manager first,
    // billing manager second. Members injection runs on the finished presenter, which is then
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new RegionPopupPresenter(announcementManager.get(), billingManager.get()));
  }
}
