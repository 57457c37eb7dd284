/*
 * Decides which popups and prompts to show by combining a remote announcement config with counters
 * and timestamps kept in SharedPreferences. onAppLaunch bumps the launch counters, then on the io
 * scheduler starts a server fetch and reads the cached announcement JSON. Each result replaces
 * config and is pushed to the stream returned by getConfigStream. The should and can methods read
 * config together with the stored values, while the mark methods record timestamps. Several checks
 * also write back counters or versions as a side effect.
 */
package app.chat2;

import android.content.SharedPreferences;
import android.os.Build;

import com.zaltevia.entity.TAnnouncement;

import app.catalog.Item;
import app.catalog.ItemGroups;
import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.chat.socket.ModelMapper;
import app.db.Gender;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;
import app.purchase.PurchaseState;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import timber.log.Timber;

public class PopupManager {

  private final SharedPreferences prefs;
  private final ApiService api;
  private final SchedulerProvider schedulers;
  private final Gson gson;
  private final AppPreferences accountInfo;
  /**
   * A PublishProcessor keeps no past values, so subscribers must attach before onAppLaunch to
   * receive the cached and server configs.
   */
  private PublishProcessor<PurchaseState> announcementSubject = PublishProcessor.create();
  PurchaseState config;
  private ChatItem appInfo;
  private boolean secondPromptShown;
  private boolean popupSuppressed;

  public PopupManager(SharedPreferences prefs, ApiService api, SchedulerProvider schedulers,
      Gson gson, ChatItem appInfo, AppPreferences accountInfo) {
    this.prefs = prefs;
    this.api = api;
    this.schedulers = schedulers;
    this.gson = gson;
    this.appInfo = appInfo;
    this.accountInfo = accountInfo;
    // Starts from an empty announcement so the getters have a config before any load completes.
    config = ModelMapper.toAppSettings(new TAnnouncement());
  }

  private void fetchAnnouncement() {
    api.getAnnouncements()
        .subscribeOn(schedulers.ioScheduler())
        .subscribe(announcement -> {
          // The raw announcement is cached as JSON so the next onAppLaunch can rebuild the config
          // without the network.
          String serialized = gson.toJson(announcement);
          prefs.edit()
              .putString("KEY_ANNOUNCEMENT", serialized)
              .apply();
          config = ModelMapper.toAppSettings(announcement);
          config.setStorageMode(PurchaseState.StorageMode.SERVER);
          announcementSubject.onNext(config);
        }, (Consumer<Throwable>) Timber::e);
  }

  public Flowable<PurchaseState> getConfigStream() {
    return announcementSubject;
  }

  public Item getCurrentAnnouncement() {
    // Returns the first secondary item, or null when the settings or the list are missing or
    // empty.
    if (config.getSettings() == null) return null;
    if (config.getSettings().secondaryItems == null
        || config.getSettings().secondaryItems.size() == 0) {
      return null;
    }
    return config.getSettings().secondaryItems.get(0);
  }

  public void onAppLaunch() {
    // Both counters default to 1, so the first launch stores 2 in each.
    long count = prefs.getLong("APP_LAUNCH_COUNT", 1);
    prefs.edit().putLong("APP_LAUNCH_COUNT", count + 1).apply();
    count = prefs.getLong("LAST_REVIEW_POPUP_SHOWN_COUNT", 1);
    prefs.edit()
        .putLong("LAST_REVIEW_POPUP_SHOWN_COUNT", count + 1)
        .apply();
    Flowable
        .just(prefs)
        .subscribeOn(schedulers.ioScheduler())
        .map(sharedPreferences -> {
          // This only starts the server fetch; its result arrives separately and replaces config
          // again.
          fetchAnnouncement();
          return sharedPreferences.getString("KEY_ANNOUNCEMENT", "");
        })
        .subscribe(value -> {
          Timber.d("announcement preference : %s", value);
          // An empty string means nothing is cached, so defaults are used and marked DEFAULT.
          if (value.isEmpty()) {
            config = ModelMapper.toAppSettings(new TAnnouncement());
            config.setStorageMode(PurchaseState.StorageMode.DEFAULT);
          } else {
            config = ModelMapper.toAppSettings(gson.fromJson(value, TAnnouncement.class));
            config.setStorageMode(PurchaseState.StorageMode.SHARED_PREF);
          }
          announcementSubject.onNext(config);
        }, (Consumer<Throwable>) Timber::e);
  }

  boolean canShowGenderPopup() {
    long lastShown = prefs.getLong("LAST_GENDER_PREF_POPUP_SHOWN", 0);
    long currentTime = System.currentTimeMillis();
    // A popup that was never shown reads 0, so the whole clock value counts as elapsed. Example:
    // shown at 1000, timeout 500, now 1600 gives 600 > 500, which is true.
    return currentTime - lastShown > config.getTimeout();
  }

  boolean canShowRegionPopup() {
    long lastShown = prefs.getLong("LAST_REGION_PREF_POPUP_SHOWN", 0);
    long current = System.currentTimeMillis();
    // Same elapsed-time test as canShowGenderPopup, with config.getRetryCount() as the interval in
    // milliseconds.
    return current - lastShown > config.getRetryCount();
  }

  public boolean isSupportedDevice() {
    return Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2
        && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT
        && config.isOffline();
  }

  public void markDiscountPopupShown() {
    prefs.edit()
        .putLong("LAST_DISCOUNT_POPUP_SHOWN", System.currentTimeMillis())
        .apply();
  }

  public void markGenderPopupShown() {
    prefs.edit()
        .putLong("LAST_GENDER_PREF_POPUP_SHOWN", System.currentTimeMillis())
        .apply();
  }

  public void markRegionPopupShown() {
    prefs.edit()
        .putLong("LAST_REGION_PREF_POPUP_SHOWN", System.currentTimeMillis())
        .apply();
  }

  public void incrementVideoMatchCount() {
    int count = prefs.getInt("VIDEO_MATCH_COUNT", 0);
    count++;
    prefs.edit()
        .putInt("VIDEO_MATCH_COUNT", count)
        .apply();
  }

  public void disableReviewPopup() {
    prefs.edit()
        .putBoolean("REVIEW_POPUP_SHOULD_NEVER_SHOW", true)
        .apply();
  }

  public boolean shouldShowDiscountPopup() {
    long lastShown = prefs.getLong("LAST_DISCOUNT_POPUP_SHOWN", 0);
    long now = System.currentTimeMillis();
    // The interval in milliseconds since the last discount popup, taken from config.getCount().
    long popupInterval = config.getCount();
    //Was it recently shown?
    boolean isEligible = now - lastShown > popupInterval;
    isEligible = isEligible && config.isRefundable();
    // setPopupSuppressed(true) blocks this popup; the flag lives only in memory.
    isEligible = isEligible && !popupSuppressed;
    return isEligible;
  }

  public boolean isPromoEnabled() {
    return config.isExpired();
  }

  public boolean isNewerVersionAvailable() {
    return config.getTotal() > appInfo.index;
  }

  public boolean shouldShowGenderPreference() {
    if (config.getAttempts() != 0) return false;
    boolean fromOnboarding = prefs.getBoolean("PREF_FROM_ON_BOARDING", false);
    int ordinal = prefs.getInt("PREF_GENDER_PREFERENCE", Gender.ANYONE.ordinal());
    int anyoneOrdinal = Gender.ANYONE.ordinal();
    // The default is ANYONE, so a user who never chose passes; any other stored choice makes the
    // method return false.
    boolean needsGender = (ordinal != anyoneOrdinal);
    return canShowGenderPopup() &&
        config.isPremium() &&
        !fromOnboarding && !needsGender;
  }

  public boolean shouldShowOnboardingPopup() {
    return canShowGenderPopup() &&
        popupSuppressed &&
        config.isPremium();
  }

  public boolean shouldShowSecondPrompt() {
    // Attempts 1 shows every time. Attempts 2 shows once per PopupManager instance, because
    // secondPromptShown is not persisted. Other values never show.
    if (config.getAttempts() == 1) return true;
    if (config.getAttempts() == 2) {
      if (!secondPromptShown) {
        secondPromptShown = true;
        return true;
      }
    }
    return false;
  }

  public boolean needsPrivacyAcceptance() {
    boolean privacyAccepted = accountInfo.isFlagEnabled("PRIVACY_ACCEPTED");
    return !privacyAccepted;
  }

  public boolean shouldShowLocationPrompt() {
    boolean canShowRegionPopup = canShowRegionPopup();
    boolean fromOnboarding = prefs.getBoolean("PREF_FROM_ON_BOARDING", false);
    return canShowRegionPopup &&
        config.isRestored() &&
        !fromOnboarding;
  }

  public boolean shouldShowReviewPopup() {
    boolean flag = prefs.getBoolean("REVIEW_POPUP_SHOULD_NEVER_SHOW", false);
    if (flag) return false;
    int matchCount = prefs.getInt("VIDEO_MATCH_COUNT", 0);
    int interval = config.getInterval();
    // Example: with interval 5, a count of 4 returns false. A count of 5 returns true and resets
    // the count to 0, so the next popup needs five more incrementVideoMatchCount calls.
    if (matchCount < interval) return false;
    prefs.edit()
        .putInt("VIDEO_MATCH_COUNT", 0)
        .apply();
    return true;
  }

  public boolean shouldShowUpdateDialog() {
    int lastDialogVersion = prefs.getInt("LAST_UPDATE_DIALOG_VERSION", 0);
    int appVersion = appInfo.index;
    // Shows once per app version, only while that version is below config.getOffset(). Example:
    // stored 0, version 40, offset 42 shows the dialog and stores 40; the next call finds 40 < 40
    // false.
    if (lastDialogVersion < appVersion && appVersion < config.getOffset()) {
      prefs.edit()
          .putInt("LAST_UPDATE_DIALOG_VERSION", appInfo.index)
          .apply();
      return true;
    }
    return false;
  }

  public PurchaseState getConfig() {
    return config;
  }

  public void setPopupSuppressed(boolean popupSuppressed) {
    this.popupSuppressed = popupSuppressed;
  }

  public boolean containsAnnouncement(Item remote) {
    if (remote == null) return false;
    ItemGroups item = config.getSettings();
    if (item == null) return false;
    if (item.archivedItems == null || item.archivedItems.size() == 0) return false;
    for (Item local : item.archivedItems) {
      // Matching is by description only, ignoring case; a null remote, no settings or no archived
      // items give false.
      if (local.description.equalsIgnoreCase(remote.description)) return true;
    }
    return false;
  }
}
