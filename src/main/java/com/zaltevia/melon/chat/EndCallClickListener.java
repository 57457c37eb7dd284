package com.zaltevia.melon.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced taps on the end button to onEndCallClick, so a quick double tap ends only once.
 */
class EndCallClickListener extends DebouncingOnClickListener {

    final ConnectedFragment_ViewBinding binding;
    final ConnectedFragment fragment;

    EndCallClickListener(ConnectedFragment_ViewBinding binding, ConnectedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onEndCallClick();
    }
}
