/*
 * Dialog button handler that calls the activity presenter's onViewCreated and only afterwards
 * dismisses the dialog; the button index is ignored.
 */
package com.zaltevia.melon.profile;

import android.content.DialogInterface;

class InviteConfirmClickListener implements DialogInterface.OnClickListener {
    final FacebookInviteActivity activity;

    InviteConfirmClickListener(FacebookInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.getPresenter().onViewCreated();
        dialogInterface.dismiss();
    }
}
