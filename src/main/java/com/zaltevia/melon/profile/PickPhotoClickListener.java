/*
 * Debounced handler that forwards taps on its view to the activity's onPickPhotoClicked, the same
 * target PickPhotoButtonClickListener uses.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoClickListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    PickPhotoClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A fast repeat tap is dropped by the debouncing base class, so the photo picker path starts
     * once.
     */
    @Override
    public void doClick(View view) {
        activity.onPickPhotoClicked();
    }
}
