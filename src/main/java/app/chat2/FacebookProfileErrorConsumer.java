/*
 * Handles a failed Facebook profile fetch. It logs the error, records a
 * FACEBOOK_PROFILE_FETCH_FAIL analytics event on the initial screen, then calls
 * showInviteOrProfile so the flow carries on.
 */
package app.chat2;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class FacebookProfileErrorConsumer implements Consumer<Throwable> {
    final FacebookManager facebookManager;

    FacebookProfileErrorConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
        facebookManager.analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_PROFILE_FETCH_FAIL");
        facebookManager.showInviteOrProfile();
    }
}
