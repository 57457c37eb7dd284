/*
 * Debounced handler that forwards taps on its view to the activity's onLocationCLicked.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    LocationClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class swallows taps until its posted reset runs, so repeated quick taps
     * trigger this once.
     */
    @Override
    public void doClick(View view) {
        activity.onLocationCLicked();
    }
}
