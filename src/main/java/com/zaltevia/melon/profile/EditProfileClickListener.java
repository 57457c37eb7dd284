/*
 * Forwards a click to ProfileActivity.onEditProfileClicked, ignoring the clicked view.
 * DebouncingOnClickListener drops clicks that arrive in quick succession. The binding that created
 * the listener is stored next to the activity.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfileClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    EditProfileClickListener(ProfileActivity_ViewBinding profileActivity_ViewBinding, ProfileActivity profileActivity) {
        this.binding = profileActivity_ViewBinding;
        this.activity = profileActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onEditProfileClicked();
    }
}
