/*
 * Routes a debounced click on the subscription screen's optional close button to the fragment's
 * onCloseClick, which ends in dismissing the fragment; the creating binding is held alongside.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubscriptionCloseClickListener extends DebouncingOnClickListener {
    final SubscriptionFragment_ViewBinding binding;
    final SubscriptionFragment fragment;

    SubscriptionCloseClickListener(SubscriptionFragment_ViewBinding binding, SubscriptionFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View p0) {
        fragment.onCloseClick();
    }
}
