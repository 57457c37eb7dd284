package com.zaltevia.melon.settings;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melontechnologies.melon.R;

/**
 * Shows the web page named by the intent's data URI. When the page's certificate is not trusted,
 * the user decides whether it keeps loading.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new SslClient());
        setContentView(webView);
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }

    /**
     * Asks before loading a page whose certificate is not trusted: proceed or cancel.
     */
    class SslClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            new AlertDialog.Builder(WebViewActivity.this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.ssl_error_message)
                    .setPositiveButton(android.R.string.ok, new SslProceedClickListener(this, handler))
                    .setNegativeButton(R.string.cancel, new SslCancelClickListener(this, handler))
                    .setCancelable(false)
                    .show();
        }
    }
}
