/*
 * Narrows Glide's RequestBuilder so that chained option calls return GlideRequestBuilder, letting
 * callers keep chaining without casts. Instances are created by GlideRequests.as, which supplies
 * the request manager and the transcode class. Most overrides delegate to the superclass and cast
 * its result. That cast holds only while the superclass returns this builder or a copy of the same
 * runtime class. listener, error(RequestBuilder) and the Object and String load overloads call
 * super and then return this.
 */
package com.zaltevia.melon.dagger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private: code outside this package gets builders only through GlideRequests.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> autoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.autoClone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }
    /**
     * The cast relies on the superclass copy keeping this runtime class.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressWarnings("unused")
    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Differently named wrapper over the inherited placeholder(int). That method is not overridden
     * here, so calling it directly gives back the superclass's declared type instead of
     * GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> placeholderResId(int placeholder) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholder);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * The type parameter Y ties the value to the option's type, so a mismatched value fails to
     * compile.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> klass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(klass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Unlike addListener above, Glide's listener replaces any listeners already set. This method
     * returns this instance instead of super's result.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    /**
     * The given builder runs only if this request fails. This method returns this instance after
     * super records it.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> error(com.bumptech.glide.RequestBuilder<TranscodeType> requestBuilder) {
        super.error(requestBuilder);
        return this;
    }

    /**
     * A String argument resolves to load(String) and an Integer to load(Integer); any other model
     * type lands here.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load((model));
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load((string));
        return this;
    }

    /**
     * Unlike the other two load overloads, this one casts super's result instead of returning
     * this.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.load(resourceId);
    }
}
