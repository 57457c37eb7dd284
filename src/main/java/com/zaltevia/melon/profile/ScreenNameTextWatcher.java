/*
 * A TextWatcher whose only active callback is onTextChanged, which passes the edit to
 * EditProfileActivity; the before and after callbacks are empty, so the activity is told once per
 * edit, with text that already holds the change.
 */
package com.zaltevia.melon.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every edit of the screen-name input, with the full current text, to the activity.
 */
class ScreenNameTextWatcher implements TextWatcher {
    final EditProfileActivity_ViewBinding binding;
    final EditProfileActivity activity;

    ScreenNameTextWatcher(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The whole current text is passed rather than the changed range, so the activity needs
        // neither start, before nor count.
        activity.onScreenNameTextChanged(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
