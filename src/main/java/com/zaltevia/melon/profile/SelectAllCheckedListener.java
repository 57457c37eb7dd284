/*
 * Passes every checked-state change, with the button and its new state, to
 * FacebookInviteActivity.toggleSelectAll. Unlike the click listeners it is not debounced. Every
 * change is forwarded, including ones made in code through setChecked.
 */
package com.zaltevia.melon.profile;

import android.widget.CompoundButton;

class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FacebookInviteActivity_ViewBinding binding;
    final FacebookInviteActivity activity;

    SelectAllCheckedListener(FacebookInviteActivity_ViewBinding facebookInviteActivity_ViewBinding, FacebookInviteActivity facebookInviteActivity) {
        this.binding = facebookInviteActivity_ViewBinding;
        this.activity = facebookInviteActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.toggleSelectAll(compoundButton, z);
    }
}
