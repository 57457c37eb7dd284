package app.chat.list;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed password reset of {@link ForgotPasswordPresenter} to its error handling.
 */
class ForgotPasswordErrorConsumer implements Consumer<Throwable> {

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
