/*
 * Passes edits of the feedback message field to the screen. Before each change it clears the error
 * marks on both fields. After each change it lets the screen refresh whether the toolbar send
 * button is enabled, just as the email watcher does.
 */
package com.zaltevia.melon.settings;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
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
