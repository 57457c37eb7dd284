/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8 runtime, handing on to Mozilla Rhino (see V8Value).
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A script runtime: one Rhino global scope (ES6 level, so Promise is there), interpreted as on
 * Android. The runtime may be used from any thread, one at a time: each call enters a Rhino
 * context on the calling thread under the runtime's lock, and before the outermost call returns
 * the promise jobs it queued are run.
 */
public class V8 extends V8Object {

    private final ReentrantLock lock = new ReentrantLock();
    private boolean runtimeReleased;

    interface Work<T> {
        T run(Context cx);
    }

    private V8(String globalAlias) {
        this.v8 = this;
        this.value = run(cx -> {
            ScriptableObject global = cx.initStandardObjects();
            if (globalAlias != null) {
                ScriptableObject.putProperty(global, globalAlias, global);
            }
            return global;
        });
    }

    /**
     * The global object is also reachable from script as globalAlias. tempDirectory is where J2V8
     * unpacks its native library; Rhino has none, so it is not used.
     */
    public static V8 createV8Runtime(String globalAlias, String tempDirectory) {
        return new V8(globalAlias);
    }

    public void executeVoidScript(final String script) {
        final Scriptable scope = scriptable();
        run(cx -> cx.evaluateString(scope, script, "script", 1, null));
    }

    /** Runs the script; its value must be an object. */
    public V8Object executeObjectScript(final String script) {
        final Scriptable scope = scriptable();
        return asObject(run(cx -> cx.evaluateString(scope, script, "script", 1, null)), "script result");
    }

    @Override
    public boolean isReleased() {
        return runtimeReleased;
    }

    /** Frees the runtime; it and every handle on it can no longer be used. */
    @Override
    public void release() {
        super.release();
        runtimeReleased = true;
    }

    Scriptable scope() {
        return (Scriptable) value;
    }

    <T> T run(Work<T> work) {
        if (runtimeReleased) {
            throw new IllegalStateException("Runtime released");
        }
        lock.lock();
        try {
            Context cx = Context.getCurrentContext();
            if (cx != null) {
                return work.run(cx);
            }
            cx = Context.enter();
            try {
                cx.setLanguageVersion(Context.VERSION_ES6);
                cx.setOptimizationLevel(-1);
                T result = work.run(cx);
                cx.processMicrotasks();
                return result;
            } finally {
                Context.exit();
            }
        } finally {
            lock.unlock();
        }
    }

    /** A Java value for script: handles give their script value, null gives null. */
    Object toJs(Object javaValue) {
        if (javaValue instanceof V8Value) {
            V8Value handle = (V8Value) javaValue;
            handle.checkReleased();
            return handle.value;
        }
        if (javaValue == null || javaValue instanceof String || javaValue instanceof Number
                || javaValue instanceof Boolean) {
            return javaValue;
        }
        return Context.javaToJS(javaValue, scope());
    }

    /** A script argument converted to a registered Java method's parameter type. */
    Object toJava(Object jsValue, Class<?> type) {
        boolean absent = jsValue == null || jsValue == Undefined.instance || jsValue == Scriptable.NOT_FOUND;
        if (type == String.class) {
            return absent ? null : ScriptRuntime.toString(jsValue);
        } else if (type == int.class || type == Integer.class) {
            return absent ? 0 : ScriptRuntime.toInt32(jsValue);
        } else if (type == double.class || type == Double.class) {
            return absent ? 0d : ScriptRuntime.toNumber(jsValue);
        } else if (type == boolean.class || type == Boolean.class) {
            return !absent && ScriptRuntime.toBoolean(jsValue);
        } else if (absent) {
            return null;
        }
        Object result = toJavaValue(jsValue);
        if (!type.isInstance(result)) {
            throw ScriptRuntime.typeError("Expected " + type.getSimpleName() + " but got " + ScriptRuntime.toString(jsValue));
        }
        return result;
    }

    /** A script value as J2V8 hands it to Java: a String, Integer, Double, Boolean, handle or null. */
    Object toJavaValue(Object jsValue) {
        if (jsValue == null || jsValue == Undefined.instance || jsValue == Scriptable.NOT_FOUND) {
            return null;
        } else if (jsValue instanceof CharSequence) {
            return jsValue.toString();
        } else if (jsValue instanceof Number) {
            double number = ((Number) jsValue).doubleValue();
            return number == (int) number ? (Object) (int) number : (Object) number;
        } else if (jsValue instanceof Boolean) {
            return jsValue;
        } else if (jsValue instanceof Scriptable) {
            return wrap(jsValue);
        }
        return Context.jsToJava(jsValue, Object.class);
    }

    /** A new handle of the fitting kind for a script object, or null for anything else. */
    V8Object wrap(Object jsValue) {
        if (ScriptRuntime.isArrayObject(jsValue)) {
            return new V8Array(this, jsValue);
        } else if (jsValue instanceof Function) {
            return new V8Function(this, jsValue);
        } else if (jsValue instanceof Scriptable) {
            return new V8Object(this, jsValue);
        }
        return null;
    }

    String asString(Object jsValue, String name) {
        if (jsValue == null) {
            return null;
        } else if (jsValue instanceof CharSequence) {
            return jsValue.toString();
        }
        throw new IllegalStateException("Not a string: " + name);
    }

    int asInteger(Object jsValue, String name) {
        if (jsValue instanceof Number) {
            double number = ((Number) jsValue).doubleValue();
            if (number == (int) number) {
                return (int) number;
            }
        }
        throw new IllegalStateException("Not an integer: " + name);
    }

    V8Object asObject(Object jsValue, String name) {
        if (jsValue == null || jsValue == Undefined.instance || jsValue == Scriptable.NOT_FOUND) {
            return null;
        }
        V8Object handle = wrap(jsValue);
        if (handle == null) {
            throw new IllegalStateException("Not an object: " + name);
        }
        return handle;
    }
}
