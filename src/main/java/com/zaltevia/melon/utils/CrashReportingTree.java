/*
 * A Timber tree that reports throwables from warning and error logs to Crashlytics, using a new
 * thread for each call. HttpStatusException is reported as it is. Retrofit HttpExceptions with a
 * code of 500 or more, or with no response, are also reported as they are. Lower codes that have a
 * response have their error body parsed, and are reported as an HttpStatusException carrying the
 * body's return code. Any other throwable is reported only at ERROR priority, and a log call
 * without a throwable reports nothing.
 */
package com.zaltevia.melon.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zaltevia.entity.ApiError;

import app.net.HttpStatusException;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {

    private final Gson gson;

    public CrashReportingTree(Gson gson) {
        this.gson = gson;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Each call moves to a new thread so that reading an error body does not block the caller;
        // a failure inside reporting is only printed.
        Single.just(this)
                .observeOn(Schedulers.newThread())
                .subscribe(ignored -> reportError(priority, t), error -> error.printStackTrace());
    }

    private void reportError(int priority, Throwable t) {
        if (t == null) {
            return;
        } else if (t instanceof HttpStatusException) {
            Crashlytics.logException((HttpStatusException) t);
        } else if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            if (HttpURLConnection.HTTP_INTERNAL_ERROR <= e.code()) {
                // Server error, report to crashlytics
                Crashlytics.logException(e);
            } else if (e.response() != null) {
                // If reading the body or parsing the JSON fails, the error is swallowed and that
                // HTTP error goes unreported.
                try {
                    reportHttpError(e);
                } catch (IOException | JsonSyntaxException ex) {
                    // Do nothing
                }
            } else {
                // No response to inspect, report to crashlytics
                Crashlytics.logException(e);
            }
        } else if (priority == Log.ERROR) {
            Crashlytics.logException(t);
        }
    }

    private void reportHttpError(HttpException httpException) throws IOException {
        if (httpException.response() != null && httpException.response().errorBody() != null) {
            ResponseBody body = httpException.response().errorBody();
            // string() consumes the body, so it can be read only once.
            String apiErrorRaw = body.string();
            if (apiErrorRaw == null || apiErrorRaw.isEmpty()) {
                return;
            }
            // For example, a 404 whose body parses to an ApiError is reported as an
            // HttpStatusException with that error's returnCode.
            ApiError error = gson.fromJson(apiErrorRaw, ApiError.class);
            if (error != null) {
                Crashlytics.logException(new HttpStatusException(error.returnCode));
            }
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Only handle priorities above INFO
        return priority > Log.INFO;
    }
}
