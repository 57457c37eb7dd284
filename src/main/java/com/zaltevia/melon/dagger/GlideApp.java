package com.zaltevia.melon.dagger;

public final class GlideApp {
    /**
     * Throws ClassCastException unless the returned manager is a GlideRequests.
     */
    public static GlideRequests with(androidx.fragment.app.i_2 fragment) {
        return (GlideRequests) com.bumptech.glide.d_2.a(fragment);
    }
}
