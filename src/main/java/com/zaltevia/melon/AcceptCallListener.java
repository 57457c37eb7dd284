/*
 * Handles the OK button of the incoming-call dialog built by BaseActivity.showMessage: it logs an
 * accept event under the direct video call screen, then calls destroy on the activity's presenter.
 */
package com.zaltevia.melon;

import android.content.DialogInterface;

import app.analytics.AnalyticsScreen;

class AcceptCallListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    AcceptCallListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.callManager.trackEvent(AnalyticsScreen.DIRECT_VIDEO_CALL,
                "RECEIVER_ACCEPT_CALL");
        activity.getPresenter().destroy();
    }
}
