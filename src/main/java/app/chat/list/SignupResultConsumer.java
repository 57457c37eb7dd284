/*
 * Forwards each FacebookManager state from OnBoardingPresenter's state stream to
 * handleFacebookState, where the view is updated and finished login flows are completed.
 */
package app.chat.list;

import app.chat2.FacebookManager;
import io.reactivex.functions.Consumer;

class SignupResultConsumer implements Consumer<FacebookManager.FacebookState> {

    final OnBoardingPresenter presenter;

    SignupResultConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(FacebookManager.FacebookState state) throws Exception {
        presenter.handleFacebookState(state);
    }
}
