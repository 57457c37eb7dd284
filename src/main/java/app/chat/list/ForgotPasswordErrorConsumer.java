package app.chat.list;

import f.b.e.f_2;

/**
 * Hands a failed password reset of {@link ForgotPasswordPresenter} to its error handling.
 */
class ForgotPasswordErrorConsumer implements f_2<Throwable> {

    final ForgotPasswordPresenter presenter;

    ForgotPasswordErrorConsumer(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Runs for any failure of the reset request that validateLogin starts.
        presenter.handleError(error);
    }
}
