/*
 * Routes a debounced tap on the monthly plan view to the subscription fragment's
 * onMonthlySubscriptionClick, which calls the presenter's onRestoreClicked; the creating binding
 * is held alongside.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubscriptionMonthlyClickListener extends DebouncingOnClickListener {
    final SubscriptionFragment_ViewBinding binding;
    final SubscriptionFragment fragment;

    SubscriptionMonthlyClickListener(SubscriptionFragment_ViewBinding binding, SubscriptionFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View p0) {
        fragment.onMonthlySubscriptionClick();
    }
}
