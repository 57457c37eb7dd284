/*
 * Gives scripts in a V8 runtime a global http object whose get, put and post functions run
 * requests through an HttpClient and settle a resolve/reject pair supplied by the script. Requests
 * run on RxJava's io threads, and results come back on the scheduler passed in, which for the
 * bridge is the runtime's own thread. Before resolve is called, each response is turned into a
 * plain script object with headers, statusCode, statusMessage and body.
 */
package com.belvorix.android.facebook.js;

import com.belvorix.android.facebook.HttpClient;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import okhttp3.Response;
import okhttp3.Headers;

import java.io.IOException;

/***
 * Registers an "http" object in the javascript runtime with get, put and post functions which make HTTP requests
 */
class Http {

    /**
     * Results are delivered on this scheduler, which has to be the runtime's thread because the
     * callbacks create V8 objects there.
     */
    private final Scheduler scheduler;
    private final HttpClient client;

    private Http(HttpClient httpClient, Scheduler forScheduler) {
        this.client = httpClient;
        this.scheduler = forScheduler;
    }

    /**
     * Adapts a response stream to one settlement of a script promise: onNext resolves with the
     * converted response, onError rejects with a JS Error, and onComplete or onError releases both
     * function handles.
     */
    private Observer<Response> createObserverForPromise(final V8Function resolve, final V8Function reject) {
        Observer<Response> o = new Observer<Response>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response resp) {
                V8 runtime = resolve.getRuntime();
                V8Array params = new V8Array(runtime);
                V8Object response = new V8Object(runtime);
                V8Object acapHeaders = new V8Object(runtime);

                try {
                    final Headers headers = resp.headers();
                    for (int i = 0; i < headers.size(); i++) {
                        // Header names are upper-cased, so Content-Type becomes CONTENT-TYPE, and
                        // a repeated header keeps only its last value because each add overwrites
                        // the same property.
                        acapHeaders.add(headers.name(i).toUpperCase(), headers.value(i));
                    }

                    response.add("headers", acapHeaders);
                    response.add("statusCode", resp.code());
                    response.add("statusMessage", resp.message());
                    // Reading the body can throw IOException, which rejects the promise through
                    // onError instead of resolving it.
                    response.add("body", resp.body().string());

                    params.push(response);

                    resolve.call(null, params);
                } catch (IOException e) {
                    this.onError(e);
                } finally {
                    // These are released in finally, so the handles are freed whether resolve ran
                    // or reading failed.
                    acapHeaders.release();
                    response.release();
                    params.release();
                }
            }

            @Override
            public void onError(Throwable e) {
                V8Array params = new V8Array(reject.getRuntime());
                // Escape the message so it stays inside the JS string literal
                String message = e.toString().replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are doubled before quotes are escaped, so the added escapes are not
                // doubled again; a message it's ends up as new Error('it\'s').
                V8Value error = reject.getRuntime().executeObjectScript("new Error('" + message + "');");
                params.push(error);
                reject.call(null, params);

                error.release();
                params.release();

                resolve.release();
                reject.release();
            }

            @Override
            public void onComplete() {
                resolve.release();
                reject.release();
            }
        };

        return o;
    }

    /**
     * Each function takes the URI, header data, and then resolve and reject; get takes header
     * names and values as two arrays, while put and post take one array plus a body string.
     */
    static void register(V8 runtime, HttpClient httpClient, Scheduler scheduler) {
        Http http = new Http(httpClient, scheduler);
        V8Object httpObject = new V8Object(runtime);

        runtime.add("http", httpObject);
        httpObject.registerJavaMethod(http, "get", "get", new Class[] {
            String.class,
            V8Array.class,
            V8Array.class,
            V8Function.class,
            V8Function.class
        });
        httpObject.registerJavaMethod(http, "put", "put", new Class[] {
            String.class,
            V8Array.class,
            String.class,
            V8Function.class,
            V8Function.class
        });
        httpObject.registerJavaMethod(http, "post", "post", new Class[] {
            String.class,
            V8Array.class,
            String.class,
            V8Function.class,
            V8Function.class
        });
        httpObject.release();
    }

    public void get(String uri, V8Array headerNames, V8Array headerValues, V8Function resolve, V8Function reject) {
        // Names and values are paired by index; both are copied into Java and released at once
        // because the request outlives this call.
        String[] names = headerNames.getStrings(0, headerNames.length());
        String[] values = headerValues.getStrings(0, headerValues.length());

        headerNames.release();
        headerValues.release();

        // Returns immediately, and the script learns the outcome only through resolve or reject.
        client
            .get(uri, names, values)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler)
            .subscribe(createObserverForPromise(resolve, reject));

    }

    public void post(String uri, V8Array headerNames, String body, V8Function resolve, V8Function reject) {
        String[] headers = headerNames.getStrings(0, headerNames.length());

        headerNames.release();

        client
            .post(uri, headers, body)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler)
            .subscribe(createObserverForPromise(resolve, reject));
    }

    public void put(String uri, V8Array headerNames, String body, V8Function resolve, V8Function reject) {
        String[] headers = headerNames.getStrings(0, headerNames.length());

        headerNames.release();

        client
            .put(uri, headers, body)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler)
            .subscribe(createObserverForPromise(resolve, reject));
    }
}
