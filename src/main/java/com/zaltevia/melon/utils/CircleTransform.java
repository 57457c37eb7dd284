/*
 * Circle-crops with Glide's TransformationUtils and, when the border flag is set, strokes a ring
 * onto the cropped bitmap before returning it. equals, hashCode and updateDiskCacheKey all fold in
 * the flag, so Glide keeps bordered and plain results of the same image apart in its memory and
 * disk caches.
 */
package com.zaltevia.melon.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to a centred circle, as used for avatars. With
 * {@code withBorder} a white ring (1/24 of the diameter) is drawn around the circle's edge.
 */
public class CircleTransform extends BitmapTransformation {

    /**
     * Base of both the hash and the disk cache key; changing it leaves earlier disk-cached results
     * unmatched.
     */
    private static final String ID = "com.zaltevia.melon.utils.CircleTransform.1";

    private final boolean withBorder;

    public CircleTransform() {
        this(false);
    }

    public CircleTransform(boolean withBorder) {
        this.withBorder = withBorder;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (withBorder) {
            float diameter = Math.min(circle.getWidth(), circle.getHeight());
            // For a 96-pixel circle the stroke is 96 / 24 = 4 pixels; under 24 pixels it is held
            // at 1 so a ring still shows.
            float stroke = Math.max(1f, diameter / 24f);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            // The radius is cut by half the stroke because the stroke is centred on the path: for
            // 96 pixels the radius is (96 - 4) / 2 = 46, so the ring spans 44 to 48 and ends at
            // the crop's edge.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f,
                    (diameter - stroke) / 2f, paint);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).withBorder == withBorder;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + (withBorder ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The flag is part of the digest, so instances that differ in it never share a disk-cached
        // bitmap.
        messageDigest.update((ID + "(withBorder=" + withBorder + ")").getBytes(Charset.forName("UTF-8")));
    }
}
