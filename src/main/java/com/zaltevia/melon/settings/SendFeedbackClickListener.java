/*
 * Sends debounced clicks on the main send button to the screen's send handler, which checks the
 * form before handing it to the presenter.
 */
package com.zaltevia.melon.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendFeedbackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    SendFeedbackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSendFeedbackClicked();
    }
}
