package app.chat.socket;

import j.M;
import j.P;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.b.a.a_2;
import m.e_2;

/**
 * Converter factory for parsing responses containing {@code data} field.
 * It wraps a delegate converter factory and
 * passes a {@link DataType} type to the delegate converter
 */
public class DataConverterFactory extends e_2.a_2 {

    private final a_2 gsonFactory;

    public DataConverterFactory(d.c.c.q serializer) {
        gsonFactory = a_2.a(serializer);
    }

    public static DataConverterFactory create(d.c.c.q serializer) {
        return new DataConverterFactory(serializer);
    }

    /**
     * Claims every response type, so each body read through this factory must arrive wrapped in
     * Data.
     */
    @Override
    public e_2<P, ?> a(Type type, Annotation[] annotations,
            m.x retrofit) {

        // Create Type representing Generic Data type
        DataType dataType = new DataType(this, type);

        // Pass created dataType to delegate converter function
        e_2<P, ?> delegate = gsonFactory.a(dataType, annotations, retrofit);

        // Apply DataResponseConverter to unpack data field.
        return wrap(delegate);
    }

    private <T> e_2<P, T> wrap(e_2<P, T> delegate) {
        return new DataResponseConverter(delegate);
    }

    /**
     * Request bodies are not wrapped; they go to the delegate factory as they are.
     */
    @Override
    public e_2<?, M> a(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, m.x retrofit) {
        return gsonFactory.a(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
