/*
 * Success callback for forwarding a Facebook activity result. It ignores the emitted Boolean, logs
 * a debug line, and records a FACEBOOK_CALLBACK_SUCCESS event for the initial screen through the
 * presenter's Analytics.
 */
package app.chat.list;

import app.analytics.AnalyticsScreen;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

class FacebookSuccessConsumer implements Consumer<Boolean> {

    final OnBoardingPresenter presenter;

    FacebookSuccessConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        Timber.d("Callback successful");
        presenter.analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_CALLBACK_SUCCESS");
    }
}
