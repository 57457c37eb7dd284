package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced taps on the profile image to onFriendImageClicked. The base class collapses
 * rapid repeat taps into one.
 */
class FriendImageClickListener extends DebouncingOnClickListener {

    final ConnectedFragment_ViewBinding binding;
    final ConnectedFragment fragment;

    FriendImageClickListener(ConnectedFragment_ViewBinding binding, ConnectedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onFriendImageClicked();
    }
}
