package app.chat.socket;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

import j.N;

import java.io.IOException;

public class ApiUrlInterceptor implements j.B {

    private final Analytics analytics;

    public ApiUrlInterceptor(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public N a(j.B.a_2 chain) throws IOException {

        // The value is logged as API_URL unless it is null or contains "websocket"; the request
        // goes on unchanged.
        String apiPath = chain.e().g().c();
        if (apiPath != null && !apiPath.contains("websocket")) {
            analytics.trackEvent(AnalyticsScreen.API, "API_URL", apiPath);
        }
        return chain.a(chain.e());
    }
}
