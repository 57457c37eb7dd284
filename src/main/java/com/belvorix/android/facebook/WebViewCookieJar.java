package com.belvorix.android.facebook;

import android.webkit.CookieManager;

import j.A;
import j.o;
import j.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WebViewCookieJar implements q {

  private CookieManager webviewCookieManager = CookieManager.getInstance();

  @Override
  public List<o> loadForRequest(A url) {
    String urlString = url.toString();
    String rawCookies = webviewCookieManager.getCookie(urlString);
    if (rawCookies != null && !rawCookies.isEmpty()) {
      // The Cookie header string is split on ';' into one cookie per pair. A null or empty string
      // yields no cookies.
      String[] cookies = rawCookies.split(";");
      List<o> okCookies = new ArrayList<>(cookies.length);
      for (String rawCookie : cookies) {
        okCookies.add(o.a(url, rawCookie));
      }
      return okCookies;
    } else {
      return Collections.emptyList();
    }
  }

  @Override
  public void saveFromResponse(A url, List<o> cookies) {
    for (o cookie : cookies) {
      webviewCookieManager.setCookie(url.toString(), cookie.toString());
    }
  }
}
