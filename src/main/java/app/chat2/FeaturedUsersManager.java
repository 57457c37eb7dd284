/*
 * Keeps a paged, cached list of featured user profiles and publishes it through a
 * BehaviorProcessor. refresh starts a first-page fetch when nothing is loaded, or when the fetch
 * time stored in SharedPreferences is older than a configured interval. loadNextPage follows the
 * cursor from the last response. Each fetch waits for one current-profile emission, applies an age
 * filter, calls the API and drops users already held. It then appends the rest on the single
 * scheduler and emits the whole list again.
 */
package app.chat2;

import android.content.SharedPreferences;

import com.zaltevia.entity.TFeaturedUsers;
import com.zaltevia.entity.socket.TUser;

import app.chat.socket.ApiService;
import app.chat.socket.ModelMapper;
import app.di.SchedulerProvider;
import app.util.DateUtils2;
import app.db.UserProfile;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import timber.log.Timber;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedUsersManager {

  private ApiService api;
  private SchedulerProvider config;
  private SharedPreferences prefs;
  private UserProfileManager reactionHandlers;
  /**
   * Null means no page has ever been appended, which refresh treats differently from an empty
   * list. The same list instance is passed to onNext each time, so subscribers hold a reference
   * that later appends change.
   */
  private List<UserProfile> featuredUsers;
  /**
   * A BehaviorProcessor gives each new subscriber of observeUsers the most recent list straight
   * away.
   */
  private io.reactivex.processors.BehaviorProcessor<List<UserProfile>> usersSubject = io.reactivex.processors.BehaviorProcessor.create();
  private String nextCursor;
  private PopupManager settings;

  public FeaturedUsersManager(ApiService api, SchedulerProvider config,
      PopupManager settings, SharedPreferences prefs, UserProfileManager reactionHandlers) {
    this.api = api;
    this.config = config;
    this.settings = settings;
    this.prefs = prefs;
    this.reactionHandlers = reactionHandlers;
  }

  /**
   * Removes incoming users whose userId equals getUserId() of a profile already held. The passed
   * object is changed and returned. If two incoming users share a userId, the map keeps only the
   * last one, so only that one is removed.
   */
  private TFeaturedUsers filterAlreadyFeatured(TFeaturedUsers users) {
    Map<String, TUser> map = new HashMap<>();
    for (TUser user : users.user) {
      map.put(user.userId, user);
    }

    if (featuredUsers != null) {
      for (UserProfile profile : featuredUsers) {
        if (map.containsKey(profile.getUserId())) {
          users.user.remove(map.get(profile.getUserId()));
        }
      }
    }
    return users;
  }

  private void recordFetchTime() {
    prefs.edit().putLong("LAST_FETCHED_USERS", System.currentTimeMillis()).apply();
  }

  public void refresh() {
    // This first-load path records no time here; fetchPage records it when it builds the
    // first-page request.
    if (featuredUsers == null) {
      Timber.d("User list null : Fetching list");
      fetchPage(null);
    } else if (isExpired()) {
      Timber.d("User list expired : Fetching list");
      // The list is replaced with an empty one and emitted, so observers see it cleared before the
      // new first page arrives. nextCursor is left as it was.
      featuredUsers = new ArrayList<>();
      usersSubject.onNext(featuredUsers);
      fetchPage(null);
      recordFetchTime();
    }
  }

  public Flowable<List<UserProfile>> observeUsers() {
    return usersSubject;
  }

  public boolean isExpired() {
    // A missing key defaults to 0, which makes now minus that value the current epoch time, so it
    // counts as expired for any realistic interval.
    long lastRecordedTime = prefs.getLong("LAST_FETCHED_USERS", 0L);
    long now = System.currentTimeMillis();
    long offset = settings.getConfig().getSortOrder();
    // The value from getSortOrder is compared as milliseconds. Example: a value of 3600000, a last
    // fetch at 1000000 and now at 4700000 give 3700000 ≥ 3600000, so the list is expired.
    return offset <= now - lastRecordedTime;
  }

  public boolean loadNextPage() {
    // A null or empty cursor means there is no further page. The return value says only whether a
    // request was started, not whether it succeeded.
    if (nextCursor != null && nextCursor.length() > 0) {
      fetchPage(nextCursor);
      Timber.d("Fetching next user list %s", nextCursor);
      return true;
    } else {
      return false;
    }
  }

  private void fetchPage(final String url) {
    // take(1) makes each call use only the first profile emission, so each call fetches at most
    // one page.
    reactionHandlers.observeProfile() // wait for profile details
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(config.ioScheduler())
        .take(1L)
        .filter((Predicate<app.ui.UserProfile>) userProfile -> { // only load users that match current preferences
              // An age filter of 0 lets every profile through. A value of 1 requires an age above
              // 17, so a 17-year-old is dropped. Any other value drops the profile, so no request
              // is made and nothing is emitted.
              int userPrefs = settings.getConfig().getAgeFilter();
              if (userPrefs == 0) {
                return true;
              } else if (userPrefs == 1) {
                return DateUtils2.getAge(userProfile.birthDate) > 17;
              }
              return false;
            }
        )
        .flatMap((Function<app.ui.UserProfile, Publisher<TFeaturedUsers>>) profile -> {
          // A null url means the first page. The fetch time is recorded when the request is built,
          // before any result arrives or even if it fails.
          if (url == null) {
            Flowable<TFeaturedUsers> usersObservable = api.getFeaturedUsers();
            recordFetchTime();
            return usersObservable;
          } else {
            return api.getFeaturedUsersByUrl(url);
          }
        })
        .map(this::filterAlreadyFeatured) // filter already fetched users
        .observeOn(config.singleScheduler())

        .subscribe(users -> {
          Timber.d("User list : Fetched");
          appendUsers(users);
          setNextCursor(users.cursor.next);
        }, th -> {
          Timber.e(th);
        });
  }

  public void setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
  }

  public UserProfile getUser(int i) {
    // Returns null when no users are held. Otherwise the index must be below the list size.
    if (featuredUsers != null && featuredUsers.size() > 0) {
      return featuredUsers.get(i);
    }

    return null;
  }

  private void appendUsers(TFeaturedUsers users) {
    if (featuredUsers == null) {
      Timber.d("Reset featured users");
      featuredUsers = new ArrayList<>();
    }

    // Users are converted with ModelMapper in response order and added to the end of the held
    // list.
    for (TUser user : users.user) {
      UserProfile model = ModelMapper.toUserModel(user);
      featuredUsers.add(model);
    }
    Timber.d("emitting %d", featuredUsers.size());
    usersSubject.onNext(featuredUsers);
  }
}
