/*
 * Reports the encoded path of each outgoing request to analytics as an API_URL event, skips any
 * path that contains websocket, and then forwards the request unchanged.
 */
package app.chat.socket;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ApiUrlInterceptor implements Interceptor {

    private final Analytics analytics;

    public ApiUrlInterceptor(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        String apiPath = chain.request().url().encodedPath();
        if (apiPath != null && !apiPath.contains("websocket")) {
            analytics.trackEvent(AnalyticsScreen.API, "API_URL", apiPath);
        }
        // The event is recorded before the call runs, so requests that later fail are counted too.
        return chain.proceed(chain.request());
    }
}
