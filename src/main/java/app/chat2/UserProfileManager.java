/*
 * Keeps the user's profile in sync between the socket, SharedPreferences and an in-memory
 * UserProfileHolder. Every socket profile is mapped, saved and kept in a BehaviorSubject for
 * observeProfile to replay, with the stored copy from preferences used until one arrives. An
 * email-presence channel decides when to show the email prompt, based on the session count. The
 * class also registers and deletes the FCM device token with the API. logout wipes preferences,
 * the holder, local stores and the socket connection in one pass.
 */
package app.chat2;

import android.content.SharedPreferences;

import com.belvorix.android.facebook.Facebook;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zaltevia.entity.socket.TEmailPresence;
import com.zaltevia.entity.socket.TProfileMessage;

import app.db.Gender;
import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.chat.socket.ModelMapper;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.net.ListStream;
import app.net.ValueStream;
import app.purchase.PurchaseState;
import app.ui.FilterState;
import app.ui.UserProfile;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class UserProfileManager {


  private final ApiService api;
  private final SharedPreferences prefs;
  private EmailPresenceChannel emailChannel;
  private FilterState emailPresence;
  private final BillingManager purchaseManager;
  private final ConnectionManager socket;
  private final UserProfileHolder profileHolder;
  private final SchedulerProvider schedulers;
  private final HistoryRealmManager sessionStore;
  private ProfileChannel profileChannel;
  /**
   * The newest socket profile, replayed to each new observer; an empty one after logout.
   */
  private final BehaviorSubject<UserProfile> keptProfile = BehaviorSubject.create();
  private final AppPreferences accountInfo;

  public UserProfileManager(ConnectionManager socket, SharedPreferences prefs, ApiService api,
      SchedulerProvider schedulers, AppPreferences accountInfo, HistoryRealmManager sessionStore,
      BillingManager purchaseManager,
      UserProfileHolder profileHolder, MessageHandler controller) {
    this.socket = socket;
    this.prefs = prefs;
    this.api = api;
    this.schedulers = schedulers;
    this.sessionStore = sessionStore;
    this.accountInfo = accountInfo;
    this.purchaseManager = purchaseManager;
    this.profileHolder = profileHolder;
    this.profileChannel = new ProfileChannel();
    socket.subscribe(profileChannel, ChannelType.PROFILE.value);
    // Every socket profile is saved and kept as it arrives, also before anyone observes it.
    profileChannel.observe()
        .map(profile -> {
          UserProfile model = ModelMapper.toProfileModel(profile);
          saveProfile(model);
          return model;
        })
        .subscribe(keptProfile::onNext);
    this.emailChannel = new EmailPresenceChannel();
    subscribeEmailPresence();
    // Registered with MessageHandler under the "email_presence" key; subscribeEmailPresence is
    // already listening on this channel.
    controller.registerConverter(ChannelType.EMAIL_PRESENCE.value, emailChannel);
  }

  private io.reactivex.Completable refreshFcmToken() {
    return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {
      try {
        // deleteInstanceId blocks on the network, so this Completable must run off the main
        // thread, as logout does with the io scheduler; getFcmToken then asks for a token again.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        getFcmToken();
        emitter.onComplete();
      } catch (IOException e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    });
  }

  private Observable<UserProfile> loadProfile() {
    // The holder is checked when loadProfile is called, not when the result is subscribed; a held
    // profile is returned as is.
    if (profileHolder.getProfile() != null) {
      return Observable.just(profileHolder.getProfile());
    }
    return Observable.defer(() -> {
      UserProfile profile = new UserProfile();
      profile.username = prefs.getString("PROFILE_USERNAME", null);
      profile.screenName = prefs.getString("PROFILE_SCREEN_NAME", null);
      String gender = prefs.getString("PROFILE_GENDER", null);
      if (gender != null) {
        profile.gender = Gender.valueOf(gender);
      }
      profile.location = prefs.getString("PROFILE_LOCATION", null);
      profile.status = prefs.getString("PROFILE_STATUS", null);
      profile.photoUrl = prefs.getString("PROFILE_PHOTO", null);
      // -1 marks a missing birth date, matching saveProfile, which writes PROFILE_DOB only when a
      // date exists.
      long dateInMillis = prefs.getLong("PROFILE_DOB", -1);
      if (dateInMillis == -1) {
        profile.birthDate = null;
      } else {
        profile.birthDate = new Date(dateInMillis);
      }
      profile.userId = prefs.getString("PROFILE_USER_ID", null);
      profile.email = prefs.getString("PROFILE_EMAIL", null);
      profile.likes = prefs.getInt("PROFILE_LIKES", 0);
      profileHolder.setProfile(profile);
      return Observable.just(profile);
    });
  }

  /**
   * Listens for email presence status from the server and counts the session.
   */
  private void subscribeEmailPresence() {
    emailChannel.observe()
        .take(1L)
        .filter((Predicate<List<TEmailPresence>>) presences -> presences != null && presences.size() > 0)
        .subscribeOn(schedulers.computationScheduler())
        .subscribe((Consumer<List<TEmailPresence>>) presences -> {
          prefs.edit()
              .putInt("SESSION_NUMBER", prefs.getInt("SESSION_NUMBER", 0) + 1)
              .apply();
          emailPresence = new FilterState();
          emailPresence.setText(presences.get(0).emailPresent);
          emailPresence.setSelected(presences.get(0).emailRequired);
        });
  }

  public Flowable<List<TEmailPresence>> getEmailPresenceStream() {
    return emailChannel.observe();
  }

  String getFcmToken() {
    return FirebaseInstanceId.getInstance().getToken();
  }

  public Date getLoginTime() {
    return accountInfo.getLoginTime();
  }

  public String getChatId() {
    return prefs.getString("MELON_CHAT_ID", null);
  }

  /**
   * Each socket profile message is mapped to the UI model and written to preferences and the
   * holder by saveProfile before it is emitted. loadProfile supplies the stored copy until the
   * first socket profile; a socket profile that comes in between is still replayed.
   */
  public Observable<UserProfile> observeProfile() {
    return Observable.defer(() -> keptProfile.hasValue() ? keptProfile : loadProfile().concatWith(keptProfile));
  }

  public boolean isFcmRegistered() {
    return prefs.getBoolean("is fcm registered", false);
  }

  public void sendFcmToken() {
    String token = getFcmToken();
    // Without an FCM token or a user token nothing is sent, and the registered flag stays as it
    // was.
    if (token == null) {
      return;
    }
    String userToken = accountInfo.getUserToken();
    if (userToken == null) {
      return;
    }
    api.registerDevice(accountInfo.getDeviceId(), token)
        .subscribeOn(schedulers.ioScheduler())
        .subscribe(response -> {
          // The flag is set only after the API call succeeds; failures are only logged.
          setFcmRegistered(true);
          Timber.w("Token id sent successfully");
        }, error -> {
          Timber.e(error);
          Timber.w("Token id sending failed");
        });
  }

  public void setFcmRegistered(boolean b) {
    prefs.edit().putBoolean("is fcm registered", b).apply();
  }

  public FilterState getEmailPresence() {
    return emailPresence;
  }

  private void deleteFcmToken(String token) {
    if (token == null) {
      return;
    }
    // The user token and device id are read here, as the request is built, before any later change
    // to the session.
    api.unregisterDevice(accountInfo.getUserToken(), accountInfo.getDeviceId(), token)
        .subscribeOn(schedulers.ioScheduler())
        .subscribe(response -> Timber.w("Token deleted successfully"),
            error -> {
              Timber.e(error);
              Timber.w("Token deletion failed");
            });
  }

  public void setAgeRangeMin(int min) {
    SharedPreferences.Editor editor = prefs.edit();
    // Values below 13 are raised to 13: 10 stores 13, 20 stores 20.
    if (min < 13) {
      min = 13;
    }
    editor.putInt("AGE_RANGE_MIN", min);
    editor.apply();
  }

  public int getAgeRangeMin() {
    return prefs.getInt("AGE_RANGE_MIN", 18);
  }

  public void logout(Facebook facebook) {
    // Runs first so the server deletion still reads the current session and device id.
    deleteFcmToken(getFcmToken());
    SharedPreferences.Editor editor = prefs.edit();
    // clear() removes every key in these preferences, including the FCM flag, chat id, age range
    // and stored profile.
    editor.clear();
    editor.apply();
    profileHolder.setProfile(null);
    // An empty profile tells current observers about the logout. Because keptProfile now has a
    // value, later observeProfile calls replay it and do not read preferences.
    keptProfile.onNext(new UserProfile());
    accountInfo.saveSession(null);
    accountInfo.setLastBatchSyncTime(-1);
    sessionStore.clearRealms();
    purchaseManager.refreshStatus();
    socket.disconnect();
    // The token refresh and the Facebook logout run asynchronously on the io scheduler, and their
    // failures are only logged.
    refreshFcmToken()
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.singleScheduler())
        .subscribe(() -> Timber.d("FCM id deleted"), Timber::d);
    facebook.logout()
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.singleScheduler())
        .subscribe(() -> {
        }, Timber::e);
  }

  public void setChatId(String id) {
    prefs.edit().putString("MELON_CHAT_ID", id).apply();
  }

  public boolean tryShowEmailPresence(PurchaseState subscription) {
    // Requires subscription.isOffline() and email presence already loaded by
    // subscribeEmailPresence.
    boolean canDisplayEmail = subscription.isOffline();
    if (canDisplayEmail && emailPresence != null) {
      if (emailPresence.isVisible() || !emailPresence.isSelected()) return false;

      int sessionNumber = prefs.getInt("SESSION_NUMBER", 0);
      // Shows on sessions 0 to 2 and on even sessions after that: 2 shows, 3 does not, 4 does.
      // Setting visible makes later calls return false.
      if (sessionNumber < 3
          || sessionNumber % 2 == 0) {
        emailPresence.setVisible(true);
        return true;
      }
    }
    return false;
  }

  public void saveProfile(UserProfile profile) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("PROFILE_USERNAME", profile.username);
    editor.putString("PROFILE_SCREEN_NAME", profile.screenName);
    editor.putString("PROFILE_LOCATION", profile.location);
    editor.putString("PROFILE_STATUS", profile.status);
    // profile.gender must be non-null here, since name() is called on it.
    editor.putString("PROFILE_GENDER", profile.gender.name());
    editor.putString("PROFILE_PHOTO", profile.photoUrl);
    // A null birth date leaves any earlier PROFILE_DOB in place instead of removing it.
    if (profile.birthDate != null) {
      editor.putLong("PROFILE_DOB", profile.birthDate.getTime());
    }
    editor.putString("PROFILE_USER_ID", profile.userId);
    editor.putString("PROFILE_EMAIL", profile.email);
    editor.putInt("PROFILE_LIKES", profile.likes);
    editor.apply();
    // Updates the holder too but does not emit; the constructor's socket pipeline emits the
    // returned model itself.
    profileHolder.setProfile(profile);
  }

  /**
   * Its observe() yields lists of TEmailPresence, read by subscribeEmailPresence and
   * getEmailPresenceStream.
   */
  public static class EmailPresenceChannel extends ListStream<TEmailPresence> {

    @Override
    public Class<TEmailPresence> getElementType() {
      return TEmailPresence.class;
    }
  }

  /**
   * Socket stream of single TProfileMessage values, mapped to UserProfile in the constructor.
   */
  public static class ProfileChannel extends ValueStream<TProfileMessage> {

    @Override
    public Class<TProfileMessage> getElementType() {
      return TProfileMessage.class;
    }
  }

  /**
   * The string values are the keys passed to ConnectionManager.subscribe and
   * MessageHandler.registerConverter.
   */
  public enum ChannelType {
    PROFILE("profile"), EMAIL_PRESENCE("email_presence");
    private final String value;

    ChannelType(String value) {
      this.value = value;
    }
  }
}
