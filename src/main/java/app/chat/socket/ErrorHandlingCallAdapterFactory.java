/*
 * Wraps each adapter produced by the delegate factory in an ErrorMappingCallAdapter and hands it
 * the Gson instance used to read error bodies, so error mapping applies to every service method
 * the delegate adapts.
 */
package app.chat.socket;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory delegate;
    private com.google.gson.Gson serializer;

    public ErrorHandlingCallAdapterFactory(CallAdapter.Factory delegate, com.google.gson.Gson serializer) {
        this.delegate = delegate;
        this.serializer = serializer;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        // The cast drops the delegate's type parameters so the wrapper can be built for any return
        // type.
        CallAdapter<Object, Object> callAdapter = (CallAdapter<Object, Object>)
                delegate.get(returnType, annotations, retrofit);
        return new ErrorMappingCallAdapter<>(retrofit, callAdapter, serializer);
    }
}
