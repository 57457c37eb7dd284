/*
 * Gson factory that wraps every type's normal adapter with a check on fields annotated @Required.
 * Reading passes straight through. Writing first reflects over the value's own declared fields and
 * logs a JsonParseException for each @Required field that is null or unreadable. It throws that
 * exception when throwOnMissing is set, and otherwise writes through the delegate.
 */
package analytics.service.required;

import analytics.service.AnalyticsLogger;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;

public final class RequiredFieldTypeAdapterFactory implements TypeAdapterFactory {

    private final AnalyticsLogger logger;
    private final boolean throwOnMissing;

    public RequiredFieldTypeAdapterFactory(AnalyticsLogger logger, boolean throwOnMissing) {
        this.logger = logger;
        this.throwOnMissing = throwOnMissing;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper calls Gson's next adapter instead
        // of recursing into itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new RequiredFieldAdapter<>(delegate);
    }

    private final class RequiredFieldAdapter<T> extends TypeAdapter<T> {
        private final TypeAdapter<T> delegate;

        private RequiredFieldAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value != null) {
                // getDeclaredFields omits inherited fields, so @Required on a superclass field is
                // not checked here; nested objects are checked when Gson writes them through their
                // own wrapped adapters.
                final Field[] arr = value.getClass().getDeclaredFields();
                for (Field field : arr) {
                    if (field.isAnnotationPresent(Required.class)) {
                        checkRequiredField(value, field);
                    }
                }
            }
            delegate.write(out, value);
        }

        private void checkRequiredField(T value, Field field) {
            try {
                // setAccessible lets private fields be read; if access is still refused, the catch
                // below handles it like a missing value.
                field.setAccessible(true);
                if (field.get(value) == null) {
                    JsonParseException exception = new JsonParseException("@Required field " + field.getName() + " was found to be null");
                    logger.logException(exception);
                    // With throwOnMissing false, the null is only logged and the object is still
                    // written.
                    if (throwOnMissing) {
                        throw exception;
                    }
                }
            } catch (IllegalAccessException e) {
                JsonParseException exception = new JsonParseException(e);
                logger.logException(exception);
                if (throwOnMissing) {
                    throw exception;
                }
            }
        }
    }
}
