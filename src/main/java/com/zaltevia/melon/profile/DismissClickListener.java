/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, whatever
 * button index it receives.
 */
package com.zaltevia.melon.profile;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    DismissClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
