/*
 * Subclass of Glide's RequestOptions whose overrides narrow return types to GlideRequestOptions,
 * so option chains keep this type. GlideRequests.setRequestOptions wraps other options into one of
 * these, so options stored through that method are of this class. Every override except lock casts
 * the superclass result. That cast holds while Glide returns this object or a copy of the same
 * class. lock calls super and returns this.
 */
package com.zaltevia.melon.dagger;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * Once locked, Glide rejects further option changes on this object unless autoClone is
     * enabled, in which case changes go to a copy.
     */
    @Override
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Locks these options and routes later changes to copies, so callers must keep using the
     * object each later call returns, not this one.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Scales the image so it fits entirely within the target, keeping its aspect ratio.
     */
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * The copy keeps this runtime class, which lets the cast succeed.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    /**
     * Scales the image to fill the target and crops whatever overflows, keeping the aspect ratio.
     */
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Example: 0.5 on a 200 by 100 pixel target loads the image at 100 by 50; values outside 0 to
     * 1 throw IllegalArgumentException.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int placeholder) {
        return (GlideRequestOptions) super.placeholder(placeholder);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> classResource) {
        return (GlideRequestOptions) super.decode(classResource);
    }

    /**
     * Sets the bitmap configuration Glide uses when decoding.
     */
    @Override
    public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat encodeFormat) {
        return (GlideRequestOptions) super.format(encodeFormat);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @SuppressWarnings("WeakerAccess")
    @Deprecated
    @Override
    public final GlideRequestOptions transforms(Transformation<Bitmap>... transform) {
        return (GlideRequestOptions) super.transforms(transform);
    }

    /**
     * Merges the values set in options into this object; values present in options take
     * precedence.
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
