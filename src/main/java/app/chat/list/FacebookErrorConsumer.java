package app.chat.list;

import f.b.e.Consumer;
import n.a.b_2;

class FacebookErrorConsumer implements Consumer<Throwable> {

    final OnBoardingPresenter presenter;

    FacebookErrorConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The failure also goes to facebookManager.onError, as on the null-callback path in
        // onActivityResult.
        b_2.b(throwable);
        presenter.facebookManager.onError(throwable);
    }
}
