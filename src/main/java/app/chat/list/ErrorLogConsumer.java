package app.chat.list;

import f.b.e.Consumer;
import n.a.b_2;

class ErrorLogConsumer implements Consumer<Throwable> {

    final OnBoardingPresenter presenter;

    ErrorLogConsumer(OnBoardingPresenter onBoardingPresenter) {
        presenter=onBoardingPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // On error, the presenter and its view are left as they were.
        b_2.b(throwable);
    }
}
