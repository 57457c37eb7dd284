/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Function, handing on to Mozilla Rhino (see V8Value).
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** A handle on a script function. */
public class V8Function extends V8Object {

    V8Function(V8 v8, Object value) {
        super(v8, value);
    }

    /**
     * Calls the function with the array's elements as arguments. A null receiver calls it on the
     * global object. Returns a String, Integer, Double or Boolean, a handle for an object, or null.
     */
    public Object call(final V8Object receiver, final V8Array parameters) {
        final Function function = (Function) scriptable();
        final Scriptable thisObject = receiver == null ? v8.scope() : receiver.scriptable();
        final Object[] args = new Object[parameters == null ? 0 : parameters.length()];
        final Scriptable argArray = parameters == null ? null : parameters.scriptable();
        return v8.run(cx -> {
            for (int i = 0; i < args.length; i++) {
                Object arg = ScriptableObject.getProperty(argArray, i);
                args[i] = arg == Scriptable.NOT_FOUND ? Undefined.instance : arg;
            }
            return v8.toJavaValue(function.call(cx, v8.scope(), thisObject, args));
        });
    }

    @Override
    public V8Function twin() {
        checkReleased();
        return new V8Function(v8, value);
    }
}
