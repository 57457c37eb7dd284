/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Object, handing on to Mozilla Rhino (see V8Value).
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A handle on a script object. */
public class V8Object extends V8Value {

    /** Used by V8, whose handle is the global object. */
    V8Object() {
        super(null, null);
    }

    V8Object(V8 v8, Object value) {
        super(v8, value);
    }

    /** Creates a new empty script object. */
    public V8Object(final V8 v8) {
        super(v8, v8.run(cx -> cx.newObject(v8.scope())));
    }

    Scriptable scriptable() {
        checkReleased();
        return (Scriptable) value;
    }

    public V8Object add(String key, V8Value value) {
        return put(key, value);
    }

    public V8Object add(String key, String value) {
        return put(key, value);
    }

    public V8Object add(String key, int value) {
        return put(key, value);
    }

    private V8Object put(final String key, final Object javaValue) {
        final Scriptable object = scriptable();
        v8.run(cx -> {
            ScriptableObject.putProperty(object, key, v8.toJs(javaValue));
            return null;
        });
        return this;
    }

    public boolean contains(final String key) {
        final Scriptable object = scriptable();
        return v8.run(cx -> ScriptableObject.hasProperty(object, key));
    }

    private Object get(final String key) {
        final Scriptable object = scriptable();
        return v8.run(cx -> ScriptableObject.getProperty(object, key));
    }

    /**
     * In this stub, getString, getInteger, getBoolean and getArray throw IllegalStateException for
     * a missing or wrongly typed value, whereas J2V8 throws V8ResultUndefined.
     */
    public String getString(String key) {
        return v8.asString(get(key), key);
    }

    public int getInteger(String key) {
        return v8.asInteger(get(key), key);
    }

    public boolean getBoolean(String key) {
        Object result = get(key);
        if (!(result instanceof Boolean)) {
            throw new IllegalStateException("Not a boolean: " + key);
        }
        return (Boolean) result;
    }

    public V8Array getArray(String key) {
        Object result = get(key);
        V8Value handle = v8.wrap(result);
        if (!(handle instanceof V8Array)) {
            throw new IllegalStateException("Not an array: " + key);
        }
        return (V8Array) handle;
    }

    public V8Object getObject(String key) {
        return v8.asObject(get(key), key);
    }

    /** A second handle on the same script object. */
    public V8Object twin() {
        checkReleased();
        return new V8Object(v8, value);
    }

    /**
     * Makes the named public method of the Java object callable from script as jsFunctionName on
     * this object. Script arguments are converted to the given parameter types; missing ones are
     * null. An exception thrown by the method is thrown into the script.
     */
    public V8Object registerJavaMethod(final Object object, final String methodName, final String jsFunctionName,
                                       final Class<?>[] parameterTypes) {
        final Method method;
        try {
            method = object.getClass().getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        method.setAccessible(true);
        final Scriptable target = scriptable();
        v8.run(cx -> {
            BaseFunction function = new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    Object[] javaArgs = new Object[parameterTypes.length];
                    for (int i = 0; i < parameterTypes.length; i++) {
                        javaArgs[i] = v8.toJava(i < args.length ? args[i] : null, parameterTypes[i]);
                    }
                    try {
                        return v8.toJs(method.invoke(object, javaArgs));
                    } catch (InvocationTargetException e) {
                        throw Context.throwAsScriptRuntimeEx(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw Context.throwAsScriptRuntimeEx(e);
                    }
                }
            };
            function.setParentScope(v8.scope());
            function.setPrototype(ScriptableObject.getFunctionPrototype(v8.scope()));
            ScriptableObject.putProperty(target, jsFunctionName, function);
            return null;
        });
        return this;
    }
}
