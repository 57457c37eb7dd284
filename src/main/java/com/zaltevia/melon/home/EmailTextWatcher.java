/*
 * Notifies the email association activity on every edit of the watched text. Only onTextChanged
 * acts, and the before and after callbacks are empty.
 */
package com.zaltevia.melon.home;

import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    final EmailAssociationActivity_ViewBinding binding;
    final EmailAssociationActivity activity;

    EmailTextWatcher(EmailAssociationActivity_ViewBinding emailAssociationActivity_ViewBinding, EmailAssociationActivity emailAssociationActivity) {
        binding = emailAssociationActivity_ViewBinding;
        activity = emailAssociationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No text or range is passed on, so the activity learns only that something changed and
        // must read the field itself to see what.
        activity.onEmailTextChanged();
    }
}
