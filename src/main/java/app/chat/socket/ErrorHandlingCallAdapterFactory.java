package app.chat.socket;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.c_2;

public class ErrorHandlingCallAdapterFactory extends c_2.a_2 {

    private final c_2.a_2 delegate;
    private d.c.c.q serializer;

    public ErrorHandlingCallAdapterFactory(c_2.a_2 delegate, d.c.c.q serializer) {
        this.delegate = delegate;
        this.serializer = serializer;
    }

    @Override
    public c_2<?, ?> a(Type returnType, Annotation[] annotations, m.x retrofit) {
        // Whatever adapter the delegate returns is wrapped in ErrorMappingCallAdapter; the cast
        // treats its types as Object.
        c_2<Object, Object> callAdapter = (c_2<Object, Object>)
                delegate.a(returnType, annotations, retrofit);
        return new ErrorMappingCallAdapter<>(retrofit, callAdapter, serializer);
    }
}
