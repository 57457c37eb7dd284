/*
 * Passes edits of the email field to the feedback screen. Before each change it clears the error
 * marks on both fields. After each change it lets the screen re-check whether sending is allowed.
 */
package com.zaltevia.melon.settings;

import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    EmailTextWatcher(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.onEmailTextChanged();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onEmailFeedbackTextChanged();
    }
}
