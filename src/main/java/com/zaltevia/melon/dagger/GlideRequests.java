package com.zaltevia.melon.dagger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.o;
import com.bumptech.glide.n_2;

/**
 * Request manager that hands out GlideRequestBuilder instances, so loads started from it get the
 * typed chain methods.
 */
public class GlideRequests extends n_2 {

    public GlideRequests(com.bumptech.glide.d_2 glide, com.bumptech.glide.c.i_2 lifecycle,
                         o requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Constructs the subclass directly instead of delegating to super.
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequestBuilder<Drawable> a(String model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequestBuilder<Drawable> a(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    protected void a(com.bumptech.glide.f.h_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().a(toSet));
        }
    }
}
