/*
 * Dialog button listener that answers a pending certificate error by telling its SslErrorHandler
 * to proceed, so the WebView goes on loading the page.
 */
package com.zaltevia.melon.settings;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity.SslClient client;
    final SslErrorHandler handler;

    SslProceedClickListener(WebViewActivity.SslClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        handler.proceed();
    }
}
