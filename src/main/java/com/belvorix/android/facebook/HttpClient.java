package com.belvorix.android.facebook;

import android.util.Log;

import f.b.m_2;

import j.A;
import j.C;
import j.F;
import j.I;
import j.M;
import j.N;
import j.b.a_2;
import j.d_2;
import j.x;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpClient {

  private static final String DEFAULT_CONTENT_TYPE = "text/plain; charset=utf-8";

  private final F httpClient;

  public HttpClient(final boolean loggingEnabled) {
    F.a_2 builder = new F.a_2();
    builder.a(60L, TimeUnit.SECONDS);
    builder.b(30L, TimeUnit.SECONDS);
    builder.c(30L, TimeUnit.SECONDS);
    // Requests read and write cookies through the WebView CookieManager, so WebViews and this
    // client share one store.
    builder.a(new WebViewCookieJar());
    builder.a((d_2) null);
    // Messages go to logcat under FacebookJsHttp only when loggingEnabled is true.
    if (loggingEnabled) {
      a_2 logging = new a_2(new a_2.b_2() {
        @Override
        public void log(String message) {
          Log.d("FacebookJsHttp", message);
        }
      });
      logging.a(a_2.a_3.BODY);
      builder.a(logging);
    }
    httpClient = builder.a();
  }

  public m_2<N> get(final String url, final String[] headers, final String[] params) {

    return m_2.c(new Callable<N>() {
      @Override
      public N call() throws Exception {

        // Params and headers must be non-null arrays of "name: value" entries. The split is at the
        // first colon, and whitespace around it is dropped, so "q : a:b" gives "q" and "a:b". An
        // entry without a colon throws ArrayIndexOutOfBoundsException.
        A.a_2 urlBuilder = A.c(url).i();
        for (String param : params) {
          String[] separated = param.split("\\s*:\\s*", 2);

          urlBuilder.b(separated[0], separated[1]);          
        }

        I.a_2 requestBuilder = new I.a_2();
        requestBuilder.a(urlBuilder.a());
        requestBuilder.b();
        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.b(separated[0], separated[1]);          
        }

        return httpClient.a(requestBuilder.a()).execute();
      }
    });
  }

  public m_2<N> post(final String url, final String[] headers, final String body) {

    return m_2.c(new Callable<N>() {
      @Override
      public N call() throws Exception {
        I.a_2 requestBuilder = new I.a_2();
        requestBuilder.b(url);

        String contentType = DEFAULT_CONTENT_TYPE;

        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.b(separated[0], separated[1]);
          // Content-Type is matched case-insensitively and the last one wins. Without one, the
          // body is sent as UTF-8 plain text.
          if (separated[0].equalsIgnoreCase("CONTENT-TYPE")) {
            contentType = separated[1];
          }
        }

        if (body != null) {
          C parsedContentType = C.a(contentType);
          // For form-urlencoded the body must be a JSON object, and each key is sent as a form
          // field with its value as a string. Other types send the body unchanged. A null body
          // attaches none.
          if (parsedContentType.c().equalsIgnoreCase("application")
              && parsedContentType.b().equalsIgnoreCase("x-www-form-urlencoded")) {
            x.a_2 formBuilder = new x.a_2();
            JSONObject params = new JSONObject(body);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
              String key = keys.next();
              formBuilder.a(key, params.getString(key));
            }

            requestBuilder.a(formBuilder.a());
          } else {
            requestBuilder.a(M.a(parsedContentType, body));
          }
        }

        return httpClient.a(requestBuilder.a()).execute();
      }
    });
  }

  public m_2<N> put(final String url, final String[] headers, final String body) {
    return m_2.c(new Callable<N>() {
      @Override
      public N call() throws Exception {
        I.a_2 requestBuilder = new I.a_2();
        requestBuilder.b(url);

        String contentType = DEFAULT_CONTENT_TYPE;

        for (String header : headers) {
          String[] separated = header.split("\\s*:\\s*", 2);

          requestBuilder.b(separated[0], separated[1]);
          if (separated[0].equalsIgnoreCase("CONTENT-TYPE")) {
            contentType = separated[1];
          }
        }

        if (body != null) {
          C parsedContentType = C.a(contentType);
          // PUT never converts to a form and always sends the body as given.
          requestBuilder.b(M.a(parsedContentType, body));
        }

        return httpClient.a(requestBuilder.a()).execute();
      }
    });
  }
}
