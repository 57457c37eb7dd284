/*
 * Returns an activity's Glide request manager typed as GlideRequests; the cast throws
 * ClassCastException if Glide returns another RequestManager type.
 */
package com.zaltevia.melon.dagger;

public final class GlideApp {
    public static GlideRequests with(androidx.fragment.app.FragmentActivity fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }
}
