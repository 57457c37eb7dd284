/*
 * Dialog button listener that answers a pending certificate error by cancelling it through its
 * SslErrorHandler, so the WebView does not load the page.
 */
package com.zaltevia.melon.settings;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity.SslClient client;
    final SslErrorHandler handler;

    SslCancelClickListener(WebViewActivity.SslClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        handler.cancel();
    }
}
