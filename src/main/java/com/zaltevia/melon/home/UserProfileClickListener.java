/*
 * Forwards taps on the user profile view to MainBaseActivity.onUserProfileClicked.
 * DebouncingOnClickListener makes a quick run of repeated taps trigger it only once.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileClickListener extends DebouncingOnClickListener {
    final MainBaseActivity_ViewBinding binding;
    final MainBaseActivity activity;

    UserProfileClickListener(MainBaseActivity_ViewBinding mainBaseActivity_ViewBinding, MainBaseActivity mainBaseActivity) {
        binding = mainBaseActivity_ViewBinding;
        activity = mainBaseActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onUserProfileClicked();
    }
}
