/*
 * Receives the outcome of an SDK call: a value on success, nothing on failure.
 */
package com.belvorix.android.facebook.js;

import com.eclipsesource.v8.V8Value;

interface PromiseCallback<T extends V8Value> {

    void onError();

    void onSuccess(T val);
}
