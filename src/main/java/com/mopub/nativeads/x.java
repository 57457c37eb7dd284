package com.mopub.nativeads;

import android.view.View;

import java.util.List;

/**
 * Forwards visibility changes to the {@link MoPubRecyclerAdapter}.
 */
class x implements da.d_2 {
    /**
     * Set once in the constructor; every visibility callback is delivered to this adapter.
     */
    final MoPubRecyclerAdapter a;

    x(final MoPubRecyclerAdapter adapter) {
        this.a = adapter;
    }

    /**
     * Invoked when a change in viewability has occurred.
     *
     * @param visibleChildPositions The child views that are now visible.
     * @param hiddenChildPositions  The child views that are now hidden.
     */
    @Override
    public void onVisibilityChanged(final List<View> visibleChildPositions, final List<View> hiddenChildPositions) {
        // Both lists go through unchanged and in the same order, visible views first.
        a.a(visibleChildPositions, hiddenChildPositions);
    }
}
