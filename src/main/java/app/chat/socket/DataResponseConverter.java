/*
 * Lets Retrofit return just the payload: the delegate parses the body as the Data<T> envelope, and
 * convert returns that envelope's data field.
 */
package app.chat.socket;

import com.zaltevia.entity.Data;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class DataResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Converter<ResponseBody, Data<T>> delegate;

    public DataResponseConverter(Converter<ResponseBody, Data<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return delegate.convert(value).data;
    }
}
