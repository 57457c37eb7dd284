/*
 * Forwards a debounced click to SettingsActivity.onTermsClicked, keeping the settings binding and
 * the activity it was created with.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    TermsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewParam) {
        this.activity.onTermsClicked();
    }
}
