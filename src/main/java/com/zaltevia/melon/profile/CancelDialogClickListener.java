/*
 * Dialog button handler whose only effect is to dismiss the clicked dialog, whatever button index
 * arrives.
 */
package com.zaltevia.melon.profile;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final FacebookInviteActivity activity;

    CancelDialogClickListener(FacebookInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
