/*
 * Routes a click, filtered by ButterKnife's debouncing base class, to the coins fragment's
 * onDismissClick handler, and keeps the view binding that created it alongside the fragment.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoinsFragmentDismissListener extends DebouncingOnClickListener {
    final CoinsFragment_ViewBinding binding;
    final CoinsFragment fragment;

    CoinsFragmentDismissListener(CoinsFragment_ViewBinding binding, CoinsFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View p0) {
        fragment.onDismissClick();
    }
}
