package app.chat.socket;

import android.os.Build;

import app.mvp.ChatItem;

import j.I;
import j.N;

import java.io.IOException;
import java.util.Locale;

/**
 * Adds identifying headers to every request; x-login-token is added only while a token is stored.
 */
public class HeaderInterceptor implements j.B {
    private final ChatItem appConfig;
    private final AppPreferences preferences;

    public HeaderInterceptor(ChatItem appConfig, AppPreferences preferences) {
        this.appConfig = appConfig;
        this.preferences = preferences;
    }

    @Override
    public N a(j.B.a_2 chain) throws IOException {
        I.a_2 builder = chain.e().f();

        builder.a("xhr-domain", appConfig.thumbUrl);
        builder.a("X-ANDROID-VERSION", String.valueOf(appConfig.index));
        builder.a("x-android-os-version", String.valueOf(Build.VERSION.SDK_INT));

        builder.a("device_id", preferences.getDeviceId());
        // Language code only, upper-cased with Locale.US so the result does not depend on the
        // device locale: "en" becomes "EN".
        builder.a("accept-language", Locale.getDefault().getLanguage().toUpperCase(Locale.US));
        builder.a("User-Agent", "MelonAndroid v" + appConfig.title + " - SDK:" + Build.VERSION.SDK_INT
                + " - MODEL:" + Build.MODEL + " - OS-VERSION:" + Build.VERSION.RELEASE);

        if (preferences.getUserToken() != null) {
            builder.a("x-login-token", preferences.getUserToken());
        }

        return chain.a(builder.a());
    }
}
