package com.zaltevia.melon.dagger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.n_2;

/**
 * Re-declares inherited builder methods so that each returns GlideRequestBuilder and chained calls
 * keep this type. Instances are created by GlideRequests.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.l_2<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequests, can construct
     * builders.
     */
    GlideRequestBuilder(com.bumptech.glide.d_2 glide, n_2 requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E() {
        return (GlideRequestBuilder<TranscodeType>) super.E();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.b(flag);
    }
    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on super.clone keeping the runtime class of this builder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> b(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> b(com.bumptech.glide.f.g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> a(float value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(s diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @SuppressWarnings("unused")
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    /**
     * This is not an override. It adds a named entry point that delegates to the inherited int
     * overload of a.
     */
    public GlideRequestBuilder<TranscodeType> placeholderResId(int placeholder) {
        return (GlideRequestBuilder<TranscodeType>) super.a(placeholder);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.j_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> klass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(klass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.g_2<TranscodeType> requestListener) {
        // Ignores the value returned by super and returns this builder, so chaining continues on
        // the same instance.
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.l_2<TranscodeType> requestBuilder) {
        // Returns this builder regardless of what super returns.
        super.a(requestBuilder);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        // Returns this builder regardless of what super returns, so the model stays set on the
        // instance the caller holds.
        super.a((model));
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String string) {
        // Same pattern as the Object overload: returns this builder, not super's result.
        super.a((string));
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Integer resourceId) {
        // Unlike the String and Object overloads, this returns super's result cast. That result
        // must be a GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>)super.a(resourceId);
    }
}
