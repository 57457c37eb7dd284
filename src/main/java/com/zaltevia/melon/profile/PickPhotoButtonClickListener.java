/*
 * Debounced handler that forwards taps on its view to the activity's onPickPhotoClicked, the same
 * target PickPhotoClickListener uses.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoButtonClickListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    PickPhotoButtonClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs once per burst of quick taps, since the debouncing base class drops taps until its
     * posted reset.
     */
    @Override
    public void doClick(View view) {
        activity.onPickPhotoClicked();
    }
}
