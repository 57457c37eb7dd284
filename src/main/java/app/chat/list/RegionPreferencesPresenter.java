/*
 * Builds and manages the region choice popup. attachView logs an analytics event and, if the popup
 * config has settings, maps them on the computation scheduler into conversation states through
 * RegionListMapper and buildRegionList. RegionListConsumer then shows the result on the single
 * scheduler. The list is kept in regions and the highlighted entry in selectedRegion.
 * RegionSelectionListener reads both and replaces the selection when the user picks a row.
 * onFilterChanged writes the selected item back to the billing manager, and detachView logs the
 * close event.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.catalog.Item;
import app.catalog.ItemGroups;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;
import app.ui.FilterPresenter;
import app.ui.FilterView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionPreferencesPresenter extends BasePresenter<FilterView> implements FilterPresenter {

  /**
   * Replaced with a new list on each buildRegionList call. RegionSelectionListener looks up
   * indexes in it.
   */
  List<ConversationState> regions;
  /**
   * Set by addRegion to the entry matching the current item, and replaced by
   * RegionSelectionListener.onStateRestored. It stays null until one of them runs.
   */
  ConversationState selectedRegion;
  /**
   * Created with the presenter, so it exists before any list is shown.
   */
  ConversationStateListener listener = new RegionSelectionListener(this);
  private final PopupManager announcementManager;
  private final SchedulerProvider schedulerProvider;
  final BillingManager coinManager;
  final Analytics analytics;

  @Override public void onFilterChanged() {
    // Nothing is written back while no region is selected.
    if(selectedRegion != null) coinManager.updateStatus(selectedRegion.draft);
  }

  public RegionPreferencesPresenter(PopupManager announcementManager, SchedulerProvider schedulerProvider, BillingManager coinManager, Analytics analytics) {
    this.announcementManager = announcementManager;
    this.schedulerProvider = schedulerProvider;
    this.coinManager = coinManager;
    this.analytics = analytics;
  }

  @Override public void detachView() {
    super.detachView();
    analytics.sendEvent(AnalyticsScreen.GEO_FILTERS, "REGION_PREFERENCES_POPUP_CLOSED");
  }

  @Override public void attachView(FilterView view) {
    super.attachView(view);
    ItemGroups settings = announcementManager.getConfig().getSettings();
    analytics.sendEvent(AnalyticsScreen.GEO_FILTERS, "REGION_PREFERENCES_POPUP");
    // Without settings no list is built and the view receives nothing.
    if(settings != null) {
      Flowable.just(settings)
          .subscribeOn(schedulerProvider.computationScheduler())
          .map(new RegionListMapper(this))
          .observeOn(schedulerProvider.singleScheduler())
          .subscribe(new RegionListConsumer(this), new RegionErrorConsumer(this));
    }
  }

  /**
   * The result holds secondary items, then primary items, then archived items sorted by sortOrder.
   * The first two groups are always muted; archived items are muted unless isRegionUnsubscribed
   * returns true. For example, one secondary, two primary and three archived items give six
   * entries, with the archived ones at indexes 3 to 5.
   */
  public List<ConversationState> buildRegionList(ItemGroups settings) {
    regions = new ArrayList<>();
    Item current = coinManager.getCurrentStatus();
    // Sorts the settings object's own list in place, so the sorted order remains on that object
    // after this call.
    Collections.sort(settings.archivedItems, new RegionOrderComparator(this));
    for(Item free : settings.secondaryItems) {
      addRegion(current, free, true);
    }
    for(Item featured : settings.primaryItems) {
      addRegion(current, featured, true);
    }
    for(Item archived : settings.archivedItems) {
      addRegion(current, archived, !coinManager.isRegionUnsubscribed());
    }
    return regions;
  }

  public void addRegion(Item current, Item group, boolean muted) {
    ConversationState conv = new ConversationState();
    conv.muted = muted;
    conv.draft = group;
    // The match ignores case, so "Europe" matches "europe". Every matching entry is flagged as
    // sending, but when several match, the last one added becomes selectedRegion.
    if(group.description.equalsIgnoreCase(current.description)) {
      conv.sending = true;
      selectedRegion = conv;
    }
    regions.add(conv);
  }

}
