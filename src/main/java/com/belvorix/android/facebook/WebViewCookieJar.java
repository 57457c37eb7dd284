/*
 * Connects OkHttp's cookie handling to Android WebView's CookieManager, so HTTP calls and WebViews
 * share one cookie store. Outgoing requests read the cookies WebView holds for the request url.
 * Cookies from responses are written back into the same store.
 */
package com.belvorix.android.facebook;

import android.webkit.CookieManager;

import okhttp3.HttpUrl;
import okhttp3.Cookie;
import okhttp3.CookieJar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WebViewCookieJar implements CookieJar {

  private CookieManager webviewCookieManager = CookieManager.getInstance();

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    String urlString = url.toString();
    String rawCookies = webviewCookieManager.getCookie(urlString);
    if (rawCookies != null && !rawCookies.isEmpty()) {
      // CookieManager returns every cookie in one "a=1; b=2" string, and each piece is parsed
      // against the request url.
      String[] cookies = rawCookies.split(";");
      List<Cookie> okCookies = new ArrayList<>(cookies.length);
      for (String rawCookie : cookies) {
        okCookies.add(Cookie.parse(url, rawCookie));
      }
      return okCookies;
    } else {
      return Collections.emptyList();
    }
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    for (Cookie cookie : cookies) {
      // Each cookie is stored in Set-Cookie form, attributes included, under the url of the
      // response.
      webviewCookieManager.setCookie(url.toString(), cookie.toString());
    }
  }
}
