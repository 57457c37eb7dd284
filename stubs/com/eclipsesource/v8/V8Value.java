/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Value (J2V8 ships Android-only natives, which cannot
 * load on the JVM host). The V8* stand-ins in this package hand every call on to Mozilla Rhino;
 * they hold only the members the project calls.
 */
package com.eclipsesource.v8;

/**
 * A handle on one script value of a runtime. Releasing a handle frees only the handle: the value
 * stays reachable from script. A released handle can no longer be used.
 */
public abstract class V8Value {

    V8 v8;
    Object value;
    private boolean released;

    V8Value(V8 v8, Object value) {
        this.v8 = v8;
        this.value = value;
    }

    public V8 getRuntime() {
        return v8;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    void checkReleased() {
        if (released || v8.isReleased()) {
            throw new IllegalStateException("Object released");
        }
    }
}
