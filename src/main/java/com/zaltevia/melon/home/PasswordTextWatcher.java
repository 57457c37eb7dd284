package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every change of the password text, deletions included, calls the activity back; the text
 * itself is not passed on.
 */
class PasswordTextWatcher implements TextWatcher {
    final EmailAssociationActivity_ViewBinding binding;
    final EmailAssociationActivity activity;

    PasswordTextWatcher(EmailAssociationActivity_ViewBinding binding, EmailAssociationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.onPasswordTextChanged();
    }
}
