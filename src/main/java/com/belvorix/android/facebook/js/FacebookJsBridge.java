/*
 * Hosts a JavaScript Facebook SDK inside one V8 runtime and turns its callback-style calls into
 * RxJava Singles and Completables. The constructor reads the SDK script from a raw resource on a
 * private single-thread executor, creates the runtime on that thread, installs console, http,
 * datastore and analytics globals, runs the script, and creates and initializes a
 * castleFacebookSdk instance. It then publishes the runtime through a subject. Each public method
 * waits on that subject and runs its script calls on the same executor thread. Values placed into
 * script text go through escapeJs so they stay inside single-quoted literals.
 */
package com.belvorix.android.facebook.js;

import android.content.Context;
import android.util.Log;

import com.belvorix.android.facebook.HttpClient;
import com.melontechnologies.melon.R;
import com.belvorix.android.facebook.model.AnnouncementsResult;
import com.belvorix.android.facebook.model.Friend;
import com.belvorix.android.facebook.model.FriendsListOptions;
import com.belvorix.android.facebook.model.FriendsOptions;
import com.belvorix.android.facebook.model.LoginOptions;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FacebookJsBridge {

    /**
     * Its single thread is the only one that touches the runtime; the scheduler below wraps it and
     * is also handed to Http for delivering responses.
     */
    private final ExecutorService executor;
    private final Scheduler scheduler;
    /**
     * Holds the ready runtime or the setup error; subscribers that arrive earlier wait, and later
     * ones get the stored result at once.
     */
    private final SingleSubject<V8> jsRuntime;

    public FacebookJsBridge(final Context context, final String clientId, final String appId, final String defaultAppId, final int sdkVersion, final String deviceId, final boolean debug) {
        this.executor = Executors.newSingleThreadExecutor();
        this.scheduler = Schedulers.from(executor);
        this.jsRuntime = SingleSubject.create();

        // Reading the file and handling the result both happen on the executor, so the runtime is
        // created on the same thread every later call uses.
        fileToString(context, R.raw.facebook)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(new SingleObserver<String>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(String sdkScript) {
                    V8 runtime = V8.createV8Runtime("jsRuntime", context.getApplicationInfo().dataDir);
                    // The globals are added before the SDK script runs, so they already exist when
                    // the script and the constructor call below execute.
                    Console.register(runtime);
                    Http.register(runtime, new HttpClient(debug), scheduler);
                    Datastore.register(runtime, context);
                    Analytics.register(runtime, context);


                    runtime.executeVoidScript(sdkScript);
                    // Each string option passes through escapeJs because a quote in any of them
                    // would otherwise end the literal and break the script; the version is an int
                    // and is concatenated unescaped.
                    runtime.executeVoidScript("var castleFacebookSdk = new Facebook({'client_id':'" + escapeJs(clientId) + "', " +
                            "'app_name':'" + escapeJs(appId) + "', " +
                            "'default_app_id':'" + escapeJs(defaultAppId) + "', " +
                            "'graph_url':'" + escapeJs(System.getProperty("melon.graph.url", "https://graph.facebook.com")) + "', " +
                            "'version':'" + sdkVersion + "', " +
                            "'device_id':'" + escapeJs(deviceId) + "', " +
                            "'load_count':-1, " +
                            "'is_android': true})");

                    // When this holds, three escaped values of the current token are passed to
                    // initialize; otherwise it is called with no arguments.
                    if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                        // Only a current token that has not expired is forwarded, so a stale login
                        // starts the SDK in its logged-out state.
                        runtime.executeVoidScript(
                                "castleFacebookSdk.initialize('" + escapeJs(AccessToken.getCurrentAccessToken().getToken()) + "', '" + escapeJs(AccessToken.getCurrentAccessToken().getApplicationId()) + "', '" + escapeJs(AccessToken.getCurrentAccessToken().getUserId()) + "');");
                    } else {
                        runtime.executeVoidScript("castleFacebookSdk.initialize();");
                    }

                    // Publishing last means no caller gets the runtime before initialize has run.
                    jsRuntime.onSuccess(runtime);
                }

                @Override
                public void onError(Throwable e) {
                    // The error is stored in the subject, so every later call that waits on the
                    // runtime receives it, although postAuth then substitutes its fallback.
                    Log.e(Console.LOG_TAG, e.toString());
                    jsRuntime.onError(e);
                }
            });
    }

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Reads the resource line by line and rejoins with \n, so CRLF endings become LF and a
     * non-empty result always ends in a newline. It decodes with the platform default charset,
     * closes the reader even when reading fails, and reads nothing until the Single is subscribed.
     */
    private Single<String> fileToString(final Context context, final int resId) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                InputStream stream = context.getResources().openRawResource(resId);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                try {
                    String line = reader.readLine();
                    StringBuilder result = new StringBuilder();
                    while (line != null) {
                        result.append(line);
                        result.append("\n");
                        line = reader.readLine();
                    }

                    return result.toString();
                } finally {
                    reader.close();
                }
            }
        });
    }

    /**
     * Resolves to the friends the SDK reports for this token, app and user; an SDK rejection
     * becomes a plain Exception with no message.
     */
    public Single<List<Friend>> friends(final String token, final String appId, final String userId) {
        return jsRuntime
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMap(new Function<V8, SingleSource<V8Array>>() {

                @Override
                public SingleSource<V8Array> apply(final V8 runtime) throws Exception {
                    return Single.create(new SingleOnSubscribe<V8Array>() {

                        @Override
                        public void subscribe(final SingleEmitter<V8Array> e) throws Exception {
                            PromiseCallback<V8Array> callback = new PromiseCallback<V8Array>() {
                                @Override
                                public void onSuccess(V8Array friends) {
                                    // twin gives a separate handle that outlives this callback;
                                    // the map step below releases it.
                                    e.onSuccess(friends.twin());
                                }

                                @Override
                                public void onError() {
                                    e.onError(new Exception());
                                }
                            };

                            // The callback object is published as a global whose name comes from
                            // the current time, so the script can pass it by name; the same script
                            // deletes that global right after friends returns, and from then on
                            // only the SDK's own reference keeps it.
                            String key = "castleFacebookCallback" + String.valueOf(System.currentTimeMillis());
                            V8Object object = new V8Object(runtime);

                            runtime.add(key, object);
                            object.registerJavaMethod(callback, "onSuccess", "onSuccess", new Class[] { V8Array.class });
                            object.registerJavaMethod(callback, "onError", "onError", new Class[] {});
                            object.release();

                            runtime.executeVoidScript("castleFacebookSdk.friends('" + escapeJs(token) + "', '" + escapeJs(appId) + "', '" + escapeJs(userId) + "', " + key + "); delete " + key + ";");
                        }
                    });
                }
            })
            .map(new Function<V8Array, List<Friend>>() {
                @Override
                public List<Friend> apply(V8Array friends) throws Exception {
                    // Missing name, image_url or id fields become null in the Friend, and each
                    // element handle and the array are released once they have been read.
                    List<Friend> mFriends = new ArrayList<>(friends.length());
                    for (int i = 0; i < friends.length(); i++) {
                        V8Object friend = friends.getObject(i);
                        mFriends.add(
                                new Friend(
                                        friend.contains("name") ? friend.getString("name") : null,
                                        friend.contains("image_url") ? friend.getString("image_url") : null,
                                        friend.contains("id") ? friend.getString("id") : null
                                )
                        );

                        friend.release();
                    }

                    friends.release();

                    return mFriends;
                }
            });
    }

    /**
     * Builds a JS array literal from the IDs: ["1","2"] becomes ['1','2'] and an empty list
     * becomes []. The Completable completes as soon as the invite script returns and does not wait
     * for any result from the SDK.
     */
    public io.reactivex.Completable invite(final String token, final String appId, final String userId, List<String> fbIds) {
        StringBuilder jsIds = new StringBuilder();
        jsIds.append('[');
        for (int i = 0; i < fbIds.size(); i++) {
            jsIds.append('\'').append(escapeJs(fbIds.get(i))).append('\'');
            if (i != fbIds.size() - 1) {
                jsIds.append(',');
            }
        }
        jsIds.append("]");
        final String ids = jsIds.toString();

        return jsRuntime
            .flatMapCompletable(new Function<V8, CompletableSource>() {
                @Override
                public CompletableSource apply(final V8 runtime) throws Exception {
                    return io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            runtime.executeVoidScript("castleFacebookSdk.invite('" + escapeJs(token) + "', '" + escapeJs(appId) + "', '" + escapeJs(userId) + "', " +String.valueOf(ids) + ");");
                        }
                    });
                }
            })
            .subscribeOn(scheduler)
            .observeOn(scheduler);
    }

    /**
     * Completes after castleFacebookSdk.logOut() has run, and fails if the runtime never became
     * ready.
     */
    public io.reactivex.Completable logout() {
        return io.reactivex.Completable.fromSingle(jsRuntime
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(new io.reactivex.functions.Consumer<V8>() {
                @Override
                public void accept(V8 v8) throws Exception {
                    v8.executeVoidScript("castleFacebookSdk.logOut();");
                }
            }));
    }

    /**
     * Sends the new login's token, app ID and user ID to the SDK and turns its answer into
     * LoginOptions that carry the friends list and how to show the invite list. Any failure along
     * the way, including an SDK rejection, yields LoginOptions with no friends and list options
     * show true, preselect true, popup false.
     */
    public Single<LoginOptions> postAuth(final LoginResult result) {
        return jsRuntime.subscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMap(new Function<V8, SingleSource<? extends V8Object>>() {
                @Override
                public SingleSource<? extends V8Object> apply(final V8 runtime) throws Exception {
                    return Single.create(new SingleOnSubscribe<V8Object>() {
                        @Override
                        public void subscribe(final SingleEmitter<V8Object> emitter) throws Exception {
                            PromiseCallback<V8Object> callback = new PromiseCallback<V8Object>() {
                                @Override
                                public void onError() {
                                    emitter.onError(new Exception());
                                }

                                @Override
                                public void onSuccess(V8Object val) {
                                    emitter.onSuccess(val.twin());
                                }
                            };

                            String key = "castleFacebookCallback" + String.valueOf(System.currentTimeMillis());
                            V8Object object = new V8Object(runtime);

                            runtime.add(key, object);
                            object.registerJavaMethod(callback, "onSuccess", "onSuccess", new Class[] {V8Object.class});
                            object.registerJavaMethod(callback, "onError", "onError", new Class[] { });
                            object.release();

                            // The IDs come from the fresh LoginResult, not from the current token
                            // read during construction.
                            runtime.executeVoidScript("castleFacebookSdk.postauth('" + escapeJs(result.getAccessToken().getToken()) + "', '" + escapeJs(result.getAccessToken().getApplicationId()) + "', '" + escapeJs(result.getAccessToken().getUserId()) + "', " + key + "); delete " + key + ";");
                        }
                    });
                }
            })
            .flatMap(new Function<V8Object, SingleSource<? extends LoginOptions>>() {
                @Override
                public SingleSource<? extends LoginOptions> apply(V8Object postAuthOptions) throws Exception {
                    final V8Array friendsJs = postAuthOptions.getArray("friends");
                    List<Friend> friends = new ArrayList<>(friendsJs.length());

                    for (int i = 0; i < friendsJs.length(); i++) {
                        V8Object friendJs = friendsJs.getObject(i);
                        Friend friend = new Friend(
                                friendJs.contains("name") ? friendJs.getString("name") : null,
                                friendJs.contains("image_url") ? friendJs.getString("image_url") : null,
                                friendJs.contains("id") ? friendJs.getString("id") : null
                        );

                        friends.add(friend);
                        friendJs.release();
                    }

                    friendsJs.release();

                    V8Object inviteFriendsOptionJs = postAuthOptions.getObject("invite_friends_options");
                    // show, preselect and popup are passed in that order to FriendsListOptions.
                    boolean show = inviteFriendsOptionJs.getBoolean("show");
                    boolean preselect = inviteFriendsOptionJs.getBoolean("preselect");
                    boolean popup = inviteFriendsOptionJs.getBoolean("popup");
                    FriendsListOptions friendsOption = new FriendsListOptions(show, preselect, popup);
                    inviteFriendsOptionJs.release();

                    // The twinned answer is released here once every field has been copied into
                    // Java objects.
                    postAuthOptions.release();

                    return Single.just(new LoginOptions(result, new FriendsOptions(friends, friendsOption)));
                }
            })
            .onErrorResumeNext(Single.just(new LoginOptions(result, new FriendsOptions(new ArrayList<Friend>(0), new FriendsListOptions(true, true, false)))));
    }

    /**
     * Asks the SDK for the read permissions, app ID and auth type to use before login. The SDK has
     * 10 seconds to answer or the Single fails with a timeout, and unlike postAuth there is no
     * fallback, so every error reaches the caller.
     */
    public Single<AnnouncementsResult> preAuth() {
        return jsRuntime
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMap(new Function<V8, SingleSource<? extends V8Object>>() {
                @Override
                public SingleSource<? extends V8Object> apply(final V8 runtime) throws Exception {
                    return Single.create(new SingleOnSubscribe<V8Object>() {

                        @Override
                        public void subscribe(final SingleEmitter<V8Object> emitter) throws Exception {

                            PromiseCallback<V8Object> callback = new PromiseCallback<V8Object>() {
                                @Override
                                public void onError() {
                                    emitter.onError(new Exception());
                                }

                                @Override
                                public void onSuccess(V8Object val) {
                                    emitter.onSuccess(val.twin());
                                }
                            };

                            String key = "castleFacebookCallback" + String.valueOf(System.currentTimeMillis());
                            V8Object object = new V8Object(runtime);

                            runtime.add(key, object);
                            object.registerJavaMethod(callback, "onSuccess", "onSuccess", new Class[] { V8Object.class });
                            object.registerJavaMethod(callback, "onError", "onError", new Class[] { });
                            object.release();

                            // preauth receives only the callback global, which the same script
                            // deletes once preauth returns.
                            runtime.executeVoidScript("castleFacebookSdk.preauth(" + key + "); delete " + key + ";");
                        }
                    });
                }
            })
            .timeout(10L, TimeUnit.SECONDS)
            .flatMap(new Function<V8Object, SingleSource<? extends AnnouncementsResult>>() {
                @Override
                public SingleSource<? extends AnnouncementsResult> apply(V8Object v8Object) throws Exception {
                    V8Array permissionsJs = v8Object.getArray("read_permissions");
                    // getStrings copies the whole array into Java, so the JS handle can be
                    // released right away.
                    List<String> permissions = Arrays.asList(permissionsJs.getStrings(0, permissionsJs.length()));
                    permissionsJs.release();

                    String appId = v8Object.getString("app_id");
                    int authType = v8Object.getInteger("auth_type");
                    v8Object.release();

                    return Single.just(new AnnouncementsResult(permissions, appId, authType));
                }
            });
    }

    /**
     * Meant as the last call: it frees the shared runtime and shuts down the executor every other
     * method schedules on, and shutdown lets queued tasks finish but accepts no new ones.
     */
    public io.reactivex.Completable release() {
        return io.reactivex.Completable.fromSingle(jsRuntime
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(new io.reactivex.functions.Consumer<V8>() {
                @Override
                public void accept(V8 runtime) throws Exception {
                    runtime.release();
                    executor.shutdown();
                }
            }));
    }
}
