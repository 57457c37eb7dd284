package app.chat.socket;

import com.zaltevia.entity.ApiError;

import app.net.HttpStatusException;

import d.c.c.F;

import java.io.IOException;
import java.lang.reflect.Type;

import m.b_2;
import m.c_2;

/**
 * Wraps a delegate adapter and passes every error from the call through mapError.
 */
public class ErrorMappingCallAdapter<R> implements c_2<R, Object> {

    private final m.x retrofit;
    private final c_2<R, ?> delegate;
    private d.c.c.q serializer;

    public ErrorMappingCallAdapter(m.x retrofit, c_2<R, ?> delegate, d.c.c.q serializer) {
        this.retrofit = retrofit;
        this.delegate = delegate;
        this.serializer = serializer;
    }

    /**
     * Returns the original throwable unless it is an m.m_2 with a status below 500 and a non-empty
     * body that parses to an ApiError with a nonzero returnCode.
     */
    private Throwable mapError(Throwable t) throws IOException {
        if (t instanceof m.m_2) {
            m.m_2 exception = (m.m_2) t;
            if (exception.b() != null
                    && exception.b().c() != null
                    && exception.a() < 500) {
                // if the status is below 500 then we expect a json error body
                String json = exception.b().c().f();
                if (json != null && !json.isEmpty()) {
                    try {
                        ApiError apiError = serializer.a(json, ApiError.class);
                        if (apiError.returnCode == 0) {
                            // return original if returnCode not defined
                            return t;
                        }
                        // return given returnCode rather than HttpStatus
                        return new HttpStatusException(apiError.returnCode, apiError.error);
                    } catch (F ignore) {
                        // If the body cannot be parsed, the original error is kept.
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
    public Type a() {
        // The delegate's response type is reported unchanged, so parsing is not affected by the
        // wrapping.
        return delegate.a();
    }

    @Override
    public Object a(b_2<R> call) {
        // Each supported return type gets its own error handler that passes the failure through
        // mapError.
        Object result = delegate.a(call);
        if (result instanceof f.b.h_2) {
            return ((f.b.h_2) result).e(
                    (f.b.e.g_2<Throwable, f.b.h_2>) t -> f.b.h_2.a(mapError(t)));
        }
        if (result instanceof f.b.b_2) {
            f.b.b_2 completable = (f.b.b_2) result;
            return completable
                    .a(t -> f.b.b_2.a(mapError(t)));
        }
        if (result instanceof f.b.s) {
            return ((f.b.s) result)
                    .d((f.b.e.g_2<Throwable, f.b.s>) t -> f.b.s.a(mapError(t)));
        }
        if (result instanceof f.b.j_2) {
            return ((f.b.j_2) result)
                    .a((f.b.e.g_2<Throwable, f.b.j_2>) t -> f.b.j_2.a(mapError(t)));
        }
        if (result instanceof f.b.m_2) {
            return ((f.b.m_2) result)
                    .c((f.b.e.g_2<Throwable, f.b.m_2>) t -> f.b.m_2.a(mapError(t)));
        }
        // Any other return type fails when a call is adapted, not when the adapter is created.
        throw new RuntimeException("Observable Type not supported");
    }
}
