/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Array, handing on to Mozilla Rhino (see V8Value).
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/** A handle on a script array. */
public class V8Array extends V8Object {

    V8Array(V8 v8, Object value) {
        super(v8, value);
    }

    /** Creates a new empty script array. */
    public V8Array(final V8 v8) {
        super(v8, v8.run(cx -> cx.newArray(v8.scope(), 0)));
    }

    public int length() {
        final Scriptable array = scriptable();
        return v8.run(cx -> (int) Context.toNumber(ScriptableObject.getProperty(array, "length")));
    }

    private Object get(final int index) {
        final Scriptable array = scriptable();
        return v8.run(cx -> ScriptableObject.getProperty(array, index));
    }

    public V8Object getObject(int index) {
        return v8.asObject(get(index), "[" + index + "]");
    }

    /** The string elements from index on, length of them. */
    public String[] getStrings(int index, int length) {
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            // A non-string element throws IllegalStateException in this stub, whereas J2V8 throws
            // V8ResultUndefined.
            result[i] = v8.asString(get(index + i), "[" + (index + i) + "]");
        }
        return result;
    }

    public V8Array push(V8Value value) {
        return append(value);
    }

    public V8Array push(String value) {
        return append(value);
    }

    private V8Array append(final Object javaValue) {
        final Scriptable array = scriptable();
        v8.run(cx -> {
            int end = (int) Context.toNumber(ScriptableObject.getProperty(array, "length"));
            ScriptableObject.putProperty(array, end, v8.toJs(javaValue));
            return null;
        });
        return this;
    }

    @Override
    public V8Array twin() {
        checkReleased();
        return new V8Array(v8, value);
    }
}
