/*
 * Runs HTTP calls with OkHttp, sharing cookies with Android WebViews through WebViewCookieJar and
 * with response caching turned off. When logging is on, full requests and responses are logged
 * under the "FacebookJsHttp" tag. Each of get, post and put returns an Observable that runs a
 * blocking call on subscription and emits the raw Response. Headers and query parameters come as
 * "name: value" strings.
 */
package com.belvorix.android.facebook;

import android.util.Log;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.FormBody;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpClient {

  private static final String DEFAULT_CONTENT_TYPE = "text/plain; charset=utf-8";

  private final OkHttpClient httpClient;

  public HttpClient(final boolean loggingEnabled) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(60L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    builder.cookieJar(new WebViewCookieJar());
    // A null cache means no response caching, so every call reaches the network.
    builder.cache((Cache) null);
    if (loggingEnabled) {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
          Log.d("FacebookJsHttp", message);
        }
      });
      // BODY level logs headers and full bodies of both requests and responses.
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      builder.addInterceptor(logging);
    }
    httpClient = builder.build();
  }

  public Observable<Response> get(final String url, final String[] headers, final String[] params) {

    return Observable.fromCallable(new Callable<Response>() {
      @Override
      public Response call() throws Exception {

        // HttpUrl.get throws IllegalArgumentException for a malformed url, and that becomes the
        // Observable's error.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String param : params) {
          // Splits at the first colon and the spaces around it, and the limit of 2 keeps later
          // colons in the value, e.g. "ts : 12:30" gives "ts" and "12:30". An entry with no colon
          // has no second element and throws.
          String[] separated = param.split("\\s*:\\s*", 2);

          urlBuilder.addQueryParameter(separated[0], separated[1]);          
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.addHeader(separated[0], separated[1]);          
        }

        // The Response is emitted with its body unread; the subscriber owns it and must close it.
        return httpClient.newCall(requestBuilder.build()).execute();
      }
    });
  }

  public Observable<Response> post(final String url, final String[] headers, final String body) {

    return Observable.fromCallable(new Callable<Response>() {
      @Override
      public Response call() throws Exception {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        // Every header is added as given, and the last Content-Type header also sets the body's
        // media type.
        String contentType = DEFAULT_CONTENT_TYPE;

        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.addHeader(separated[0], separated[1]);
          if (separated[0].equalsIgnoreCase("CONTENT-TYPE")) {
            contentType = separated[1];
          }
        }

        if (body != null) {
          // MediaType.get throws for a content type it cannot parse.
          MediaType parsedContentType = MediaType.get(contentType);
          // For form-urlencoded the body must be a JSON object, and each key is sent as a form
          // field with its value as a string. Other types send the body unchanged. A null body
          // sends an empty one.
          if (parsedContentType.type().equalsIgnoreCase("application")
              && parsedContentType.subtype().equalsIgnoreCase("x-www-form-urlencoded")) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Throws JSONException if the body is not a JSON object.
            JSONObject params = new JSONObject(body);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
              String key = keys.next();
              formBuilder.add(key, params.getString(key));
            }

            requestBuilder.post(formBuilder.build());
          } else {
            requestBuilder.post(RequestBody.create(parsedContentType, body));
          }
        } else {
          // A null body still sends a POST, with an empty body and no content type.
          requestBuilder.post(RequestBody.create(null, new byte[0]));
        }

        return httpClient.newCall(requestBuilder.build()).execute();
      }
    });
  }

  public Observable<Response> put(final String url, final String[] headers, final String body) {
    return Observable.fromCallable(new Callable<Response>() {
      @Override
      public Response call() throws Exception {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        String contentType = DEFAULT_CONTENT_TYPE;

        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.addHeader(separated[0], separated[1]);
          if (separated[0].equalsIgnoreCase("CONTENT-TYPE")) {
            contentType = separated[1];
          }
        }

        if (body != null) {
          MediaType parsedContentType = MediaType.get(contentType);
          // PUT never form-encodes; the body is sent as given under the chosen media type.
          requestBuilder.put(RequestBody.create(parsedContentType, body));
        } else {
          requestBuilder.put(RequestBody.create(null, new byte[0]));
        }

        return httpClient.newCall(requestBuilder.build()).execute();
      }
    });
  }
}
