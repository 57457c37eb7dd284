/*
 * Rebuilds every outgoing request with app, OS, device, language and user-agent headers, adds the
 * stored login token when there is one, then forwards the request.
 */
package app.chat.socket;

import android.os.Build;

import app.mvp.ChatItem;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

public class HeaderInterceptor implements okhttp3.Interceptor {
    private final ChatItem appConfig;
    private final AppPreferences preferences;

    public HeaderInterceptor(ChatItem appConfig, AppPreferences preferences) {
        this.appConfig = appConfig;
        this.preferences = preferences;
    }

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // header() replaces any existing value with the same name, so these overwrite same-named
        // headers already set on the request.
        builder.header("xhr-domain", appConfig.thumbUrl);
        builder.header("X-ANDROID-VERSION", String.valueOf(appConfig.index));
        builder.header("x-android-os-version", String.valueOf(Build.VERSION.SDK_INT));

        builder.header("device_id", preferences.getDeviceId());
        // Uppercasing with Locale.US keeps the result independent of the device locale; a default
        // language of en is sent as EN.
        builder.header("accept-language", Locale.getDefault().getLanguage().toUpperCase(Locale.US));
        builder.header("User-Agent", "MelonAndroid v" + appConfig.title + " - SDK:" + Build.VERSION.SDK_INT
                + " - MODEL:" + Build.MODEL + " - OS-VERSION:" + Build.VERSION.RELEASE);

        // The token is read on every request, so a token saved by saveSession applies from the
        // next call, and the header is left out while none is stored.
        if (preferences.getUserToken() != null) {
            builder.header("x-login-token", preferences.getUserToken());
        }

        return chain.proceed(builder.build());
    }
}
