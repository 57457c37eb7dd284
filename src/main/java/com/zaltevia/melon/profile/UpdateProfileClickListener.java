/*
 * Debounced handler that forwards taps on its view to the activity's onUpdateProfileClicked.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateProfileClickListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    UpdateProfileClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class blocks taps until its posted reset runs, so a double tap starts
     * one update.
     */
    @Override
    public void doClick(View view) {
        activity.onUpdateProfileClicked();
    }
}
