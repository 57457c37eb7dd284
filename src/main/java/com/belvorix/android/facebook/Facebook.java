/*
 * Wraps the Facebook Android SDK and a JS bridge behind RxJava types. The constructor picks the
 * app id saved in the Datastore under "app_id", or defaultAppId if none is saved, and hands it to
 * both the SDK and the bridge. Fetch and invite methods check isLoggedIn when they are called, not
 * when they are subscribed, and on failure return an error carrying FacebookNotLoggedInException.
 * Login runs bridge preAuth, then saves and applies the app id it gives, then does an SDK login,
 * then runs bridge postAuth. Logout clears the Datastore, so the next construction falls back to
 * defaultAppId.
 */
package com.belvorix.android.facebook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.belvorix.android.facebook.js.Datastore;
import com.belvorix.android.facebook.js.FacebookJsBridge;
import com.belvorix.android.facebook.model.AnnouncementsResult;
import com.belvorix.android.facebook.model.Friend;
import com.belvorix.android.facebook.model.LoginOptions;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

  /**
   * The SDK's shared LoginManager; login registers a new callback on it on every subscription.
   */
  final LoginManager loginManager;
  private final FacebookJsBridge facebookJsBridge;
  private final Datastore datastore;
  /**
   * Used when no app id is saved and when preAuth fails during login.
   */
  private final String defaultAppId;

  public Facebook(
      final Application application,
      final String urlPrefix,
      final String tag,
      final String defaultAppId,
      final int port,
      final String ipsum,
      final boolean loggingEnabled
  ) {
    this.defaultAppId = defaultAppId;
    CookieSyncManager.createInstance(application);
    datastore = new Datastore(application);
    // A previous login saved preAuth's app id here, so a new instance resumes with that id.
    String appId = datastore.getString("app_id", defaultAppId);
    // Set before sdkInitialize so initialization already sees the chosen id.
    com.facebook.FacebookSdk.setApplicationId(appId);
    com.facebook.FacebookSdk.sdkInitialize(application);
    loginManager = LoginManager.getInstance();
    // The bridge gets the resolved id, which may differ from defaultAppId.
    facebookJsBridge = new FacebookJsBridge(application, urlPrefix, tag, appId, port, ipsum, loggingEnabled);
  }

  /**
   * Fetches the user's friends through the JS bridge.
   *
   * @return friends
   */
  public Single<List<Friend>> fetchFriends() {
    if (isLoggedIn()) {
      // The current token is read three times; token, app id and user id all come from the same
      // SDK access token.
      return facebookJsBridge
          .friends(AccessToken.getCurrentAccessToken().getToken(), AccessToken.getCurrentAccessToken().getApplicationId(), AccessToken.getCurrentAccessToken().getUserId());
    } else {
      return Single.error(new FacebookNotLoggedInException());
    }
  }

  /**
   * Fetches the given fields of the logged-in user from the Graph API.
   */
  public Single<GraphResponse> fetchUserData(final List<String> fields) {
    if (isLoggedIn()) {
      // fromCallable defers the blocking executeAndWait until subscription, on whatever scheduler
      // the caller subscribes on.
      return Single.fromCallable(new Callable<GraphResponse>() {
        @Override
        public GraphResponse call() throws Exception {
          Bundle params = new Bundle();
          // Fields are joined with a comma and a space, e.g. ["id", "name"] becomes "id, name".
          params.putString("fields", TextUtils.join(", ", fields.toArray()));
          GraphRequest graphRequest = GraphRequest.newMeRequest(
              AccessToken.getCurrentAccessToken(),
              new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                  // Errors are raised from inside the completion callback, not by checking the
                  // value that executeAndWait returns below.
                  if (response.getError() != null) {
                    throw response.getError().getException();
                  }
                }
              }
          );
          graphRequest.setParameters(params);
          return graphRequest.executeAndWait();
        }
      });
    } else {
      return Single.error(new FacebookNotLoggedInException());
    }
  }

  /**
   * Fetches the url of the user's large profile picture from the Graph API.
   *
   * @return photo url
   */
  public Single<String> fetchUserProfilePhoto() {
    if (isLoggedIn()) {
      return Single.fromCallable(new Callable<String>() {
        @Override
        public String call() throws Exception {
          Bundle params = new Bundle();
          params.putBoolean("redirect", false);
          params.putString("fields", "picture.type(large)");
          // The "me" path is combined with the fields parameter, so the expected JSON is
          // {"picture": {"data": {"url": ...}}}.
          GraphRequest graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me", null);
          graphRequest.setParameters(params);
          GraphResponse response = graphRequest.executeAndWait();
          if (response.getError() != null) {
            throw response.getError().getException();
          }
          JSONObject responseJSONObject = response.getJSONObject();
          // A missing key at any level fails inside getJSONObject or getString with the library's
          // own JSONException. An empty url throws a JSONException whose message is the data
          // object's JSON.
          if (responseJSONObject != null) {
            JSONObject pictureJSONObject = responseJSONObject.getJSONObject("picture");
            if (pictureJSONObject != null) {
              JSONObject dataJSONObject = pictureJSONObject.getJSONObject("data");
              if (dataJSONObject != null) {
                String url = dataJSONObject.getString("url");
                if (url != null && !url.isEmpty()) {
                  return url;
                } else {
                  throw new JSONException(dataJSONObject.toString());
                }
              } else {
                throw new JSONException(pictureJSONObject.toString());
              }
            } else {
              throw new JSONException(responseJSONObject.toString());
            }
          } else {
            throw new JSONException(response.toString());
          }
        }
      });
    } else {
      return Single.error(new FacebookNotLoggedInException());
    }
  }

  /**
   * Checks whether there is a current access token that has a token value and is still usable.
   *
   * @return isLoggedIn.
   */
  public boolean isLoggedIn() {
    // A token that exists but is expired still counts as logged out, so every fetch then returns
    // FacebookNotLoggedInException.
    return AccessToken.getCurrentAccessToken() != null
        && AccessToken.getCurrentAccessToken().getToken() != null
        && !AccessToken.getCurrentAccessToken().isExpired();
  }

  /**
   * Triggers a login request that will attempt to authenticate a user with the current session's
   * Facebook app_id.
   */
  public Single<LoginOptions> login(
      final Activity activity,
      final CallbackManager callbackManager,
      final List<String> readPermissions
  ) {

    // Get the announcements and app id for this session
    return facebookJsBridge.preAuth()

        .onErrorResumeNext(Single.just(new AnnouncementsResult(new ArrayList<>(), defaultAppId, -1)))

        // Store the session's app id and make the SDK use it
        .doOnSuccess(new Consumer<AnnouncementsResult>() {
          @Override
          public void accept(AnnouncementsResult announcementsResult) throws Exception {
            // If preAuth fails, a result with no announcements, defaultAppId and -1 is used
            // instead, so login goes on and defaultAppId is saved and applied here.
            datastore.putString("app_id", announcementsResult.getAppId());
            com.facebook.FacebookSdk.setApplicationId(announcementsResult.getAppId());
          }
        })

        // Now attempt to authenticate this user with Facebook
        .flatMap(new Function<AnnouncementsResult, SingleSource<? extends LoginResult>>() {
          @Override
          public SingleSource<? extends LoginResult> apply(AnnouncementsResult announcementsResult) throws Exception {
            // The Single finishes only when the SDK calls back through callbackManager, so the
            // caller must forward the activity's results to it.
            return Single.create(new SingleOnSubscribe<LoginResult>() {
              @Override
              public void subscribe(final SingleEmitter<LoginResult> emitter) throws Exception {
                loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                  // Makes sure the emitter gets at most one terminal event; any callback after the
                  // first result is ignored.
                  private boolean finished = false;
                  // Counts re-login attempts after auth errors; the limit is one.
                  private int retryTimes = 0;

                  @Override
                  public void onSuccess(LoginResult loginResult) {
                    if (!finished) {
                      finished = true;

                      emitter.onSuccess(loginResult);
                    }
                  }

                  @Override
                  public void onCancel() {
                    if (!finished) {
                      finished = true;

                      // A user cancel becomes an error, not a success, so subscribers must tell
                      // FacebookCancelException apart from real failures.
                      emitter.
                          onError(new FacebookCancelException());
                    }
                  }

                  @Override
                  public void onError(com.facebook.FacebookException exception) {
                    // Only an auth error is retried, and only once. The first resets the session and
                    // logs in again, and the second is emitted. Any other error is emitted at
                    // once.
                    if (exception instanceof FacebookAuthorizationException) {

                      // Reset the Facebook SDK's session and attempt
                      // to log the user in once more
                      LoginManager.getInstance().logOut();
                      // Trace: the first auth error finds retryTimes 0, sets it to 1 and logs in
                      // again. A second auth error finds 1 and is emitted. logOut runs on both of
                      // them.
                      if (retryTimes < 1) {
                        retryTimes++;

                        // The retry reuses the same activity and permissions, and its result goes
                        // to this same callback.
                        LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
                      } else if (!finished) {
                        finished = true;

                        emitter.onError(exception);
                      }
                    } else {
                      if (!finished) {
                        finished = true;

                        emitter.onError(exception);
                      }
                    }
                  }
                });
                // The callback is registered before login starts so the result reaches this
                // emitter.
                loginManager.logInWithReadPermissions(activity, readPermissions);
              }
            });
          }
        })

        // Hand the login result to the bridge's post-auth step
        .flatMap(new Function<LoginResult, SingleSource<? extends LoginOptions>>() {
          @Override
          public SingleSource<? extends LoginOptions> apply(LoginResult loginResult) throws Exception {
            // The LoginOptions from postAuth is the final value of login.
            return facebookJsBridge.postAuth(loginResult);
          }
        });
  }

  /**
   * Logs out through the bridge, then clears the stored data and the SDK's login.
   *
   * @return complete result.
   */
  public Completable logout() {
    // Local cleanup runs only after the bridge logout completes. If it fails, the saved app id and
    // the SDK login both stay.
    return facebookJsBridge.logout()
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            datastore.clear();

            LoginManager.getInstance().logOut();
          }
        });
  }

  /**
   * Sends invites from the current user to all users in friendsToInvite.
   *
   * @param friendsToInvite friends to invite
   * @return complete result
   */
  public Completable sendInvites(final List<Friend> friendsToInvite) {
    // The login check runs now; the friend ids are built later, at subscription.
    if (isLoggedIn()) {
      return Completable.create(new CompletableOnSubscribe() {
        @Override
        public void subscribe(final CompletableEmitter emitter) throws Exception {
          // Ids keep the list's order. An empty list still calls invite, with no ids.
          List<String> friendIds = new ArrayList<>(friendsToInvite.size());
          for (Friend friend : friendsToInvite) {
            friendIds.add(friend.getId());
          }

          // The bridge's completion or error is passed through to this Completable's emitter.
          facebookJsBridge.invite(
              AccessToken.getCurrentAccessToken().getToken(), AccessToken.getCurrentAccessToken().getApplicationId(), AccessToken.getCurrentAccessToken().getUserId(), friendIds)
              .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onComplete() {
                  emitter.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                  emitter.onError(e);
                }
              });
        }
      });
    } else {
      return Completable.error(new FacebookNotLoggedInException());
    }
  }
}
