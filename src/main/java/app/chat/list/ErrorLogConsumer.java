/*
 * Error callback for OnBoardingPresenter's Facebook state stream; it logs each Throwable as a
 * warning through Timber, and the error ends that stream.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

class ErrorLogConsumer implements Consumer<Throwable> {

    final OnBoardingPresenter presenter;

    ErrorLogConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.w(throwable);
    }
}
