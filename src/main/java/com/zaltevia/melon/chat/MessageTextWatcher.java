package com.zaltevia.melon.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every change of the message input to the screen that owns it (the chat thread or the
 * in-call text chat), which enables or disables its send button.
 */
class MessageTextWatcher implements TextWatcher {
    final ChatDetailsActivity activity;
    final ConnectedFragment fragment;

    MessageTextWatcher(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    MessageTextWatcher(ConnectedFragment_ViewBinding binding, ConnectedFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity != null) {
            activity.onMessageChanged(editable);
        } else {
            fragment.onMessageChanged(editable);
        }
    }
}
