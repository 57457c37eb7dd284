/*
 * Passes a debounced tap on the logout control to SettingsActivity.onLogoutClicked, holding both
 * the settings binding and the activity it was created with.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewParam) {
        this.activity.onLogoutClicked();
    }
}
