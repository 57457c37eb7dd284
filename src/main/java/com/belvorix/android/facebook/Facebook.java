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
import com.facebook.N;
import com.facebook.k_2;
import com.facebook.o;
import com.facebook.r;
import com.facebook.login.D;
import com.facebook.login.E;

import f.b.b_2;
import f.b.c_2;
import f.b.d_2;
import f.b.e.a_2;
import f.b.e.f_2;
import f.b.e.g_2;
import f.b.e_2;
import f.b.s;
import f.b.t;
import f.b.v;
import f.b.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

  final D loginManager;
  private final FacebookJsBridge facebookJsBridge;
  private final Datastore datastore;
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
    // An app_id stored by an earlier login wins over defaultAppId. The SDK gets it before the
    // login manager is fetched, and the bridge keeps this value for the life of this instance.
    String appId = datastore.getString("app_id", defaultAppId);
    com.facebook.D.a(appId);
    com.facebook.D.c(application);
    loginManager = D.a();
    facebookJsBridge = new FacebookJsBridge(application, urlPrefix, tag, appId, port, ipsum, loggingEnabled);
  }

  /**
   * Fetches the user's friends through the JS bridge.
   *
   * @return friends
   */
  public s<List<Friend>> fetchFriends() {
    // Login state and the token fields are read when this method is called, not when the result is
    // subscribed.
    if (isLoggedIn()) {
      return facebookJsBridge
          .friends(AccessToken.b().h(), AccessToken.b().a(), AccessToken.b().i());
    } else {
      return s.a(new FacebookNotLoggedInException());
    }
  }

  /**
   * Fetches the given fields of the logged-in user from the Graph API.
   */
  public s<N> fetchUserData(final List<String> fields) {
    if (isLoggedIn()) {
      return s.b(new Callable<N>() {
        @Override
        public N call() throws Exception {
          Bundle params = new Bundle();
          // Fields are joined with a comma and a space, so [id, name] gives "id, name". An empty
          // list sends an empty fields value.
          params.putString("fields", TextUtils.join(", ", fields.toArray()));
          GraphRequest graphRequest = GraphRequest.a(
              AccessToken.b(),
              new GraphRequest.c_2() {
                @Override
                public void onCompleted(JSONObject object, N response) {
                  // If the response carries an error, the exception it yields is thrown from this
                  // callback.
                  if (response.a() != null) {
                    throw response.a().e();
                  }
                }
              }
          );
          graphRequest.a(params);
          return graphRequest.a();
        }
      });
    } else {
      return s.a(new FacebookNotLoggedInException());
    }
  }

  /**
   * Fetches the url of the user's large profile picture from the Graph API.
   *
   * @return photo url
   */
  public s<String> fetchUserProfilePhoto() {
    if (isLoggedIn()) {
      return s.b(new Callable<String>() {
        @Override
        public String call() throws Exception {
          Bundle params = new Bundle();
          // With redirect false the Graph API answers with JSON holding picture.data.url instead
          // of redirecting to the image itself.
          params.putBoolean("redirect", false);
          params.putString("fields", "picture.type(large)");
          GraphRequest graphRequest = GraphRequest.a(AccessToken.b(), "me", null);
          graphRequest.a(params);
          N response = graphRequest.a();
          // Errors are thrown before parsing, so the JSON path is only walked on a response
          // without an error.
          if (response.a() != null) {
            throw response.a().e();
          }
          JSONObject responseJSONObject = response.b();
          // A missing picture, data or url level, or an empty url, ends in a JSONException.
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
      return s.a(new FacebookNotLoggedInException());
    }
  }

  /**
   * Checks whether there is a current access token that has a token value and is still usable.
   *
   * @return isLoggedIn.
   */
  public boolean isLoggedIn() {
    return AccessToken.b() != null
        && AccessToken.b().h() != null
        && !AccessToken.b().j();
  }

  /**
   * Triggers a login request that will attempt to authenticate a user with the current session's
   * Facebook app_id.
   */
  public s<LoginOptions> login(
      final Activity activity,
      final k_2 callbackManager,
      final List<String> readPermissions
  ) {

    // Get the announcements and app id for this session
    return facebookJsBridge.preAuth()

        .a(s.a(new AnnouncementsResult(new ArrayList<>(), defaultAppId, -1)))

        // Store the session's app id and make the SDK use it
        .a(new f_2<AnnouncementsResult>() {
          @Override
          public void accept(AnnouncementsResult announcementsResult) throws Exception {
            // Persisting the id lets the next Facebook instance configure the SDK with it.
            // Switching the SDK now makes this login use it.
            datastore.putString("app_id", announcementsResult.getAppId());
            com.facebook.D.a(announcementsResult.getAppId());
          }
        })

        // Now attempt to authenticate this user with Facebook
        .a(new g_2<AnnouncementsResult, w<? extends E>>() {
          @Override
          public w<? extends E> apply(AnnouncementsResult announcementsResult) throws Exception {
            return s.a(new v<E>() {
              @Override
              public void subscribe(final t<E> emitter) throws Exception {
                loginManager.a(callbackManager, new r<E>() {
                  // Whichever callback comes first wins; the emitter gets at most one terminal
                  // signal.
                  private boolean finished = false;
                  private int retryTimes = 0;

                  @Override
                  public void onSuccess(E loginResult) {
                    if (!finished) {
                      finished = true;

                      emitter.onSuccess(loginResult);
                    }
                  }

                  @Override
                  public void onCancel() {
                    if (!finished) {
                      finished = true;

                      emitter.
                          onError(new FacebookCancelException());
                    }
                  }

                  @Override
                  public void onError(com.facebook.v exception) {
                    // Only an o error is retried, and only once. The first resets the session and
                    // logs in again, and the second is emitted. Any other error is emitted at
                    // once.
                    if (exception instanceof o) {

                      // Reset the Facebook SDK's session and attempt
                      // to log the user in once more
                      D.a().b();
                      if (retryTimes < 1) {
                        retryTimes++;

                        // The retry goes through this same registered callback, so finished and
                        // retryTimes carry over between attempts.
                        D.a().b(activity, readPermissions);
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
                // The callback is registered before login starts, so the result of this login
                // reaches it.
                loginManager.b(activity, readPermissions);
              }
            });
          }
        })

        // Hand the login result to the bridge's post-auth step
        .a(new g_2<E, w<? extends LoginOptions>>() {
          @Override
          public w<? extends LoginOptions> apply(E loginResult) throws Exception {
            return facebookJsBridge.postAuth(loginResult);
          }
        });
  }

  /**
   * Logs out through the bridge, then clears the stored data and the SDK's login.
   *
   * @return complete result.
   */
  public b_2 logout() {
    return facebookJsBridge.logout()
        .a(new a_2() {
          @Override
          public void run() throws Exception {
            datastore.clear();

            D.a().b();
          }
        });
  }

  /**
   * Sends invites from the current user to all users in friendsToInvite.
   *
   * @param friendsToInvite friends to invite
   * @return complete result
   */
  public b_2 sendInvites(final List<Friend> friendsToInvite) {
    // Login is checked at call time, but the token and friend ids are read only at subscription.
    if (isLoggedIn()) {
      return b_2.a(new e_2() {
        @Override
        public void subscribe(final c_2 emitter) throws Exception {
          // Ids keep the order of friendsToInvite. An empty list sends an empty id list to the
          // bridge.
          List<String> friendIds = new ArrayList<>(friendsToInvite.size());
          for (Friend friend : friendsToInvite) {
            friendIds.add(friend.getId());
          }

          facebookJsBridge.invite(
              AccessToken.b().h(), AccessToken.b().a(), AccessToken.b().i(), friendIds)
              .a(new d_2() {
                @Override
                public void onSubscribe(f.b.b.b_2 d) {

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
      return b_2.a(new FacebookNotLoggedInException());
    }
  }
}
