/*
 * Decorates the reactive streams built by another call adapter so that an HTTP error below 500
 * whose JSON body carries an API return code reaches subscribers as an HttpStatusException with
 * that code and message, instead of as the raw HttpException. adapt lets the delegate build the
 * stream and then attaches an error handler matched to the stream's runtime type. Successful
 * values pass through untouched, and mapError is the one place that reads and parses the error
 * body.
 */
package app.chat.socket;

import com.zaltevia.entity.ApiError;

import app.net.HttpStatusException;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class ErrorMappingCallAdapter<R> implements CallAdapter<R, Object> {

    private final retrofit2.Retrofit retrofit;
    private final CallAdapter<R, ?> delegate;
    private com.google.gson.Gson serializer;

    public ErrorMappingCallAdapter(retrofit2.Retrofit retrofit, CallAdapter<R, ?> delegate, com.google.gson.Gson serializer) {
        this.retrofit = retrofit;
        this.delegate = delegate;
        this.serializer = serializer;
    }

    /**
     * Returns the original throwable unless it is an HttpException with a status below 500 and a non-empty
     * body that parses to an ApiError with a nonzero returnCode.
     */
    private Throwable mapError(Throwable t) throws IOException {
        if (t instanceof retrofit2.HttpException) {
            retrofit2.HttpException exception = (retrofit2.HttpException) t;
            if (exception.response() != null
                    && exception.response().errorBody() != null
                    && exception.code() < 500) {
                // if the status is below 500 then we expect a json error body
                String json = exception.response().errorBody().string();
                if (json != null && !json.isEmpty()) {
                    try {
                        // For example, a 404 whose body parses to returnCode 1001 and an error
                        // text reaches subscribers as HttpStatusException(1001, text). A 503 is
                        // never parsed, and neither is a 400 with an empty body.
                        ApiError apiError = serializer.fromJson(json, ApiError.class);
                        if (apiError.returnCode == 0) {
                            // return original if returnCode not defined
                            return t;
                        }
                        // return given returnCode rather than HttpStatus
                        return new HttpStatusException(apiError.returnCode, apiError.error);
                    } catch (JsonSyntaxException ignore) {
                        // Malformed JSON keeps the original HttpException.
                        return t;
                    }
                } else {
                    return t;
                }
            }
        }
        return t;
    }

    @Override
    public Type responseType() {
        // Delegating keeps the body type the delegate expects, so response conversion is not
        // changed by the wrapper.
        return delegate.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
        Object result = delegate.adapt(call);
        if (result instanceof io.reactivex.Flowable) {
            // onErrorResumeNext swaps only the error. If reading the body inside mapError throws
            // an IOException, that exception becomes the stream's error instead.
            return ((io.reactivex.Flowable) result).onErrorResumeNext(
                    (io.reactivex.functions.Function<Throwable, io.reactivex.Flowable>) t -> io.reactivex.Flowable.error(mapError(t)));
        }
        if (result instanceof io.reactivex.Completable) {
            io.reactivex.Completable completable = (io.reactivex.Completable) result;
            return completable
                    .onErrorResumeNext(t -> io.reactivex.Completable.error(mapError(t)));
        }
        if (result instanceof io.reactivex.Single) {
            return ((io.reactivex.Single) result)
                    .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.Single>) t -> io.reactivex.Single.error(mapError(t)));
        }
        if (result instanceof io.reactivex.Maybe) {
            return ((io.reactivex.Maybe) result)
                    .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.Maybe>) t -> io.reactivex.Maybe.error(mapError(t)));
        }
        if (result instanceof io.reactivex.Observable) {
            return ((io.reactivex.Observable) result)
                    .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.Observable>) t -> io.reactivex.Observable.error(mapError(t)));
        }
        // Any other adapted type, such as a plain Call, fails here when the service method is
        // invoked.
        throw new RuntimeException("Observable Type not supported");
    }
}
