/*
 * Forwards a debounced click to ProfileActivity.onBackClicked, which runs the activity's normal
 * back handling, while holding the binding and the activity it was built with.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    BackClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewParam) {
        this.activity.onBackClicked();
    }
}
