/*
 * Runs the activity's back handling whenever its dialog is dismissed, whether by a button, the
 * back key, an outside tap or code.
 */
package com.zaltevia.melon.profile;

import android.content.DialogInterface;

class InviteDismissListener implements DialogInterface.OnDismissListener {
    final FacebookInviteActivity activity;

    InviteDismissListener(FacebookInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.onBackPressed();
    }
}
