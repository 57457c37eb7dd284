/*
 * Handles the Cancel button of the incoming-call dialog built by BaseActivity.showMessage: it logs
 * an end event under the direct video call screen, then calls start on the activity's presenter.
 */
package com.zaltevia.melon;

import android.content.DialogInterface;

import app.analytics.AnalyticsScreen;

class EndCallListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    EndCallListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.callManager.trackEvent(AnalyticsScreen.DIRECT_VIDEO_CALL,
                "RECEIVER_END_CALL");
        activity.getPresenter().start();
    }
}
