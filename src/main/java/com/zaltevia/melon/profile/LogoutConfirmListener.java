/*
 * Dialog button handler that asks the settings activity's presenter to log out, whatever button
 * index it receives.
 */
package com.zaltevia.melon.profile;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    LogoutConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.getPresenter().logout();
    }
}
