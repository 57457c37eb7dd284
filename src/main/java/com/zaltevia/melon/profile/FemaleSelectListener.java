/*
 * Debounced handler that sends taps on its view to the activity's onFemaleSelected.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleSelectListener extends DebouncingOnClickListener {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    FemaleSelectListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only through the debouncing base class, so a rapid second tap is dropped and the
     * selection is made once.
     */
    @Override
    public void doClick(View view) {
        activity.onFemaleSelected();
    }
}
