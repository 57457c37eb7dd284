package app.chat.socket;

import com.zaltevia.entity.Data;

import j.P;

import java.io.IOException;

import m.e_2;

/**
 * Unwraps the data field from a parsed Data<T>, so callers get T directly.
 */
public class DataResponseConverter<T> implements e_2<P, T> {

    private final e_2<P, Data<T>> delegate;

    public DataResponseConverter(e_2<P, Data<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a(P value) throws IOException {
        return delegate.a(value).data;
    }
}
