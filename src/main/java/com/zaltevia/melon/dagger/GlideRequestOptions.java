package com.zaltevia.melon.dagger;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.n_2;

/**
 * Re-declares inherited option methods so that each returns GlideRequestOptions and chained calls
 * keep this type. Most overrides only delegate to super and cast the result.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.h_2 implements Cloneable {
    @Override
    public GlideRequestOptions D() {
        // Unlike the other overrides, this one ignores the value returned by super and returns
        // this instance.
        super.D();
        return this;
    }

    @Override
    public GlideRequestOptions E() {
        // The cast holds only while super returns an object of this class. A plain base-class
        // instance would throw ClassCastException.
        return (GlideRequestOptions) super.E();
    }

    @Override
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast relies on super.clone keeping the runtime class of this instance.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions b(int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions a(float value) {
        return (GlideRequestOptions) super.a(value);
    }

    @Override
    public GlideRequestOptions a(s diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Override
    public GlideRequestOptions a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(int placeholder) {
        return (GlideRequestOptions) super.a(placeholder);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.j_2<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> classResource) {
        return (GlideRequestOptions) super.a(classResource);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.b_2 encodeFormat) {
        return (GlideRequestOptions) super.a(encodeFormat);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.d.a.j_2 strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(n_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @SafeVarargs
    @SuppressWarnings("WeakerAccess")
    @Deprecated
    @Override
    public final GlideRequestOptions a(n_2<Bitmap>... transform) {
        return (GlideRequestOptions) super.a(transform);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.f.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
