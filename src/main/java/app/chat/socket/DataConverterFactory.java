package app.chat.socket;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Converter;

/**
 * Converter factory for parsing responses containing {@code data} field.
 * It wraps a delegate converter factory and
 * passes a {@link DataType} type to the delegate converter
 */
public class DataConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gsonFactory;

    public DataConverterFactory(com.google.gson.Gson serializer) {
        gsonFactory = GsonConverterFactory.create(serializer);
    }

    public static DataConverterFactory create(com.google.gson.Gson serializer) {
        return new DataConverterFactory(serializer);
    }

    /**
     * Claims every response type, so each body read through this factory must arrive wrapped in
     * Data.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            retrofit2.Retrofit retrofit) {

        // Create Type representing Generic Data type
        DataType dataType = new DataType(this, type);

        // Pass created dataType to delegate converter function
        Converter<ResponseBody, ?> delegate = gsonFactory.responseBodyConverter(dataType, annotations, retrofit);

        // Apply DataResponseConverter to unpack data field.
        return wrap(delegate);
    }

    private <T> Converter<ResponseBody, T> wrap(Converter<ResponseBody, T> delegate) {
        return new DataResponseConverter(delegate);
    }

    /**
     * Request bodies are not wrapped; they go to the delegate factory as they are.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
