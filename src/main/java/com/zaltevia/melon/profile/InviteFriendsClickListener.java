/*
 * Forwards a debounced click to SettingsActivity.onInviteFriendsClicked; repeat clicks that arrive
 * before the listener re-enables itself are ignored.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendsClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    InviteFriendsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewParam) {
        this.activity.onInviteFriendsClicked();
    }
}
