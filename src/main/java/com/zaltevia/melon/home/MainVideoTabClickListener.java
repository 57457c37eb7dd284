/*
 * Video tab click handler that calls the activity's onVideoTabClicked. The debouncing base class
 * ignores repeat clicks that arrive before it re-enables itself.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainVideoTabClickListener extends DebouncingOnClickListener {
    final MainBaseActivity_ViewBinding binding;
    final MainBaseActivity activity;

    MainVideoTabClickListener(MainBaseActivity_ViewBinding binding, MainBaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onVideoTabClicked();
    }
}
