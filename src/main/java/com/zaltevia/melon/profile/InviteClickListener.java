/*
 * Forwards a click to FacebookInviteActivity.onInviteClicked, ignoring which view was clicked.
 * DebouncingOnClickListener drops repeat taps that arrive in quick succession. The binding that
 * created the listener is kept next to the activity.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
    final FacebookInviteActivity_ViewBinding binding;
    final FacebookInviteActivity activity;

    InviteClickListener(FacebookInviteActivity_ViewBinding facebookInviteActivity_ViewBinding, FacebookInviteActivity facebookInviteActivity) {
        this.binding = facebookInviteActivity_ViewBinding;
        this.activity = facebookInviteActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onInviteClicked();
    }
}
