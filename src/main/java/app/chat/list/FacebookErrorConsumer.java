/*
 * Error callback for forwarding a Facebook activity result. It logs the Throwable and passes it to
 * the presenter's FacebookManager.onError, the same path OnBoardingPresenter takes when no
 * callback manager exists.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

class FacebookErrorConsumer implements Consumer<Throwable> {

    final OnBoardingPresenter presenter;

    FacebookErrorConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.w(throwable);
        presenter.facebookManager.onError(throwable);
    }
}
