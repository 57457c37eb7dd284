package com.zaltevia.melon.settings;

/**
 * No screen of the app shows web pages; this keeps only the type of the web client that the
 * certificate dialog's listeners (SslProceedClickListener, SslCancelClickListener) name.
 */
public class WebViewActivity {

    class SslClient {
    }
}
