/*
 * Forwards a debounced click to ProfileActivity.onBuyMoreClicked, which in the shown code asks the
 * gallery presenter to refresh rather than opening a store.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyMoreClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    BuyMoreClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewParam) {
        this.activity.onBuyMoreClicked();
    }
}
