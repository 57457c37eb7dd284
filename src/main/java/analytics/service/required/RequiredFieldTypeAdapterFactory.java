package analytics.service.required;

import analytics.service.AnalyticsLogger;

import d.c.c.A;
import d.c.c.K;
import d.c.c.L;
import d.c.c.d.b_2;
import d.c.c.d.d_2;
import d.c.c.q;

import java.io.IOException;
import java.lang.reflect.Field;

public final class RequiredFieldTypeAdapterFactory implements L {

    private final AnalyticsLogger logger;
    private final boolean throwOnMissing;

    public RequiredFieldTypeAdapterFactory(AnalyticsLogger logger, boolean throwOnMissing) {
        this.logger = logger;
        this.throwOnMissing = throwOnMissing;
    }

    @Override
    public <T> K<T> a(q gson, d.c.c.c.a_2<T> type) {
        final K<T> delegate = gson.a(this, type);
        // Every requested type gets wrapped; reading is passed straight to the delegate.
        return new RequiredFieldAdapter<>(delegate);
    }

    private final class RequiredFieldAdapter<T> extends K<T> {
        private final K<T> delegate;

        private RequiredFieldAdapter(K<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T a(b_2 in) throws IOException {
            return delegate.a(in);
        }

        @Override
        public void a(d_2 out, T value) throws IOException {
            // A null value skips the check and is handed to the delegate as is.
            if (value != null) {
                // getDeclaredFields lists only the class's own fields, so @Required on a
                // superclass field is not checked.
                final Field[] arr = value.getClass().getDeclaredFields();
                for (Field field : arr) {
                    if (field.isAnnotationPresent(Required.class)) {
                        checkRequiredField(value, field);
                    }
                }
            }
            // Also reached after logged violations when throwOnMissing is false, so the value is
            // still serialized.
            delegate.a(out, value);
        }

        private void checkRequiredField(T value, Field field) {
            try {
                // Needed to read private fields through reflection.
                field.setAccessible(true);
                if (field.get(value) == null) {
                    A exception = new A("@Required field " + field.getName() + " was found to be null");
                    logger.logException(exception);
                    // Every violation is logged; it is thrown only when throwOnMissing is set,
                    // which aborts the write.
                    if (throwOnMissing) {
                        throw exception;
                    }
                }
            } catch (IllegalAccessException e) {
                A exception = new A(e);
                logger.logException(exception);
                if (throwOnMissing) {
                    throw exception;
                }
            }
        }
    }
}
