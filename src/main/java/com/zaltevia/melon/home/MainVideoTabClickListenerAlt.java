/*
 * Same behaviour as MainVideoTabClickListener: a debounced click calls the activity's
 * onVideoTabClicked, and repeat clicks are dropped until the base re-enables.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainVideoTabClickListenerAlt extends DebouncingOnClickListener {
    final MainBaseActivity_ViewBinding binding;
    final MainBaseActivity activity;

    MainVideoTabClickListenerAlt(MainBaseActivity_ViewBinding binding, MainBaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onVideoTabClicked();
    }
}
