/*
 * Sends debounced clicks on the toolbar send button to the same handler as the main button, so
 * both controls check and submit the form the same way.
 */
package com.zaltevia.melon.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendFeedbackToolbarClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    SendFeedbackToolbarClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSendFeedbackClicked();
    }
}
