/*
 * Debounced handler that passes taps on its view to the activity's onMaleSelected.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleSelectListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    MaleSelectListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class filters out a tap arriving before its reset runs, so a double tap
     * selects once.
     */
    @Override
    public void doClick(View view) {
        activity.onMaleSelected();
    }
}
